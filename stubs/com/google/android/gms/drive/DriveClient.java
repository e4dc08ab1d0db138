// Stand-in for the legacy Drive API's DriveClient (see Drive): sync is a no-op, and the file
// picker is the chooser activity over the Drive folder it is given.
package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveClient {
    private final Context context;

    DriveClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestSync() {
        return Tasks.forResult(null);
    }

    /** An IntentSender for a picker (ACTION_GET_CONTENT) over the start folder's files. */
    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setDataAndType(Uri.fromFile(options.startFolder.file), "image/*");
        return Tasks.forResult(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }
}

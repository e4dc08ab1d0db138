package actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import payloads.AlarmPayload;

/** Opens the store page of the app the link names (a package name). */
public final class Type3Action extends FileAction {
    @Override
    protected Intent target(Context context, AlarmPayload payload) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + payload.link));
    }
}

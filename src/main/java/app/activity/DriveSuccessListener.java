/*
 * Handles the result of a Drive metadata query by scanning the returned buffer for a folder titled
 * "Scanner_Data", releasing the buffer and opening the Drive file picker inside that folder.
 * IntentSenderContinuation launches the picker's IntentSender. A fresh TaskCompletionSource stored
 * on the activity carries the picked DriveId to DriveFileCompleteListener and
 * DriveIdSuccessListener. If no such folder exists, a toast reports that no backup file was found.
 */
package app.activity;

import java.util.Iterator;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.drive.DriveIdSuccessListener;

public final class DriveSuccessListener implements OnSuccessListener {

    public final BaseCloudActivityV3 activity;
    public final boolean finishOnFailure;

    public DriveSuccessListener(BaseCloudActivityV3 activity) {
        this.activity = activity;
        this.finishOnFailure = true;
    }

    @Override
    public final void onSuccess(Object result) {
        MetadataBuffer buffer = (MetadataBuffer) result;
        activity.dismissLoadingDialog();
        Iterator<Metadata> iterator = buffer.iterator();

        Metadata metadata;
        // Entries are skipped until one is both titled exactly "Scanner_Data" and a folder, so a
        // file with that title or a folder with another title is passed over; running out of
        // entries releases the buffer and returns early.
        do {
            if (!iterator.hasNext()) {
                buffer.release();
                activity.showToast("No backup file found");
                return;
            }
            metadata = iterator.next();
        } while (!metadata.getTitle().equals("Scanner_Data") || !metadata.isFolder());

        DriveId driveId = metadata.getDriveId();
        // The buffer is released once the DriveId has been read, since nothing after this point
        // reads from it.
        buffer.release();
        // Open the Drive file picker starting in the backup folder
        OpenFileActivityOptions options = new OpenFileActivityOptions.Builder().setActivityStartFolder(driveId)
                .build();
        // A new completion source replaces the old one on each success, so the listeners attached
        // below bind to the task for this picker launch only.
        activity.driveIdCompletionSource = new TaskCompletionSource<>();
        activity.driveClient.newOpenFileActivityIntentSender(options)
                .continueWith(new IntentSenderContinuation(activity));
        activity.driveIdCompletionSource.getTask()
                .addOnCompleteListener(activity, new DriveFileCompleteListener(this))
                .addOnSuccessListener(activity, new DriveIdSuccessListener());
    }
}

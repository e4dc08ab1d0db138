/*
 * When a folder lookup fails, prints the stack trace and falls back to
 * GoogleDriveActivity.fetchRootFolder, the same step FolderSuccessListener takes on success.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class FolderLookupFailureListener implements OnFailureListener {
    public final GoogleDriveActivity activity;

    public FolderLookupFailureListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        exc.printStackTrace();
        GoogleDriveActivity.fetchRootFolder(this.activity);
    }
}

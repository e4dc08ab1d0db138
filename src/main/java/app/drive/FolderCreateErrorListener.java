/*
 * Runs when the folder creation chain started in ScannerFolderSuccessListener fails. It hides the
 * loading dialog, shows a fixed "Error in creating Folder" toast and finishes GoogleDriveActivity,
 * without showing or printing the exception.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class FolderCreateErrorListener implements OnFailureListener {
    public final GoogleDriveActivity activity;

    public FolderCreateErrorListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        GoogleDriveActivity googleDriveActivity = this.activity;
        googleDriveActivity.dismissLoadingDialog();
        googleDriveActivity.showToast("Error in creating Folder");
        googleDriveActivity.finish();
    }
}

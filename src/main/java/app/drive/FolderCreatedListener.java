/*
 * Runs once the Scanner_Data folder has been created (see ScannerFolderContinuation). It casts the
 * task result to DriveFolder, hides the loading dialog and asks GoogleDriveActivity to query
 * images in that new folder.
 */
package app.drive;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class FolderCreatedListener implements OnSuccessListener {
    public final GoogleDriveActivity activity;

    public FolderCreatedListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        DriveFolder driveFolder = (DriveFolder) obj;
        this.activity.dismissLoadingDialog();
        GoogleDriveActivity.queryImages(this.activity, driveFolder);
    }
}

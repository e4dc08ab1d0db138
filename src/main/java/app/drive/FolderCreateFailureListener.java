/*
 * On any failure of the task it is attached to, still calls GoogleDriveActivity.uploadFiles with
 * the folder captured at construction. This is the same call TitleListSuccessListener makes once
 * it has listed the already-synced titles.
 */
package app.drive;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class FolderCreateFailureListener implements OnFailureListener {

    public final DriveFolder folder;

    public final GoogleDriveActivity activity;

    public FolderCreateFailureListener(GoogleDriveActivity googleDriveActivity, DriveFolder driveFolder) {
        this.activity = googleDriveActivity;
        this.folder = driveFolder;
    }

    @Override
    public final void onFailure(Exception exc) {
        GoogleDriveActivity.uploadFiles(this.activity, this.folder);
    }
}

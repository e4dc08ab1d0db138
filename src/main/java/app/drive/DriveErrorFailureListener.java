/*
 * Handles a failed Drive task for GoogleDriveActivity. It hides the loading dialog, shows the
 * exception message as a toast, prints the stack trace and then finishes the activity.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class DriveErrorFailureListener implements OnFailureListener {
    /**
     * The activity whose dialog, toast and lifecycle this failure handler drives.
     */
    public final GoogleDriveActivity activity;

    public DriveErrorFailureListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        GoogleDriveActivity googleDriveActivity = this.activity;
        googleDriveActivity.dismissLoadingDialog();
        googleDriveActivity.showToast(exc.getMessage());
        exc.printStackTrace();
        googleDriveActivity.finish();
    }
}

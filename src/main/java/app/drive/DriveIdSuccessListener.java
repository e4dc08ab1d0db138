package app.drive;

import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs the file picked in the Drive backup folder.
 */
public final class DriveIdSuccessListener implements OnSuccessListener<DriveId> {
    @Override
    public final void onSuccess(DriveId driveId) {
        Log.d("GoogleDriveActivity", "Picked " + driveId.encodeToString());
    }
}

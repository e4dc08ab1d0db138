/*
 * Ignores the task result and calls GoogleDriveActivity.fetchRootFolder, so success leads to the
 * same next step that FolderLookupFailureListener takes on failure.
 */
package app.drive;

import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class FolderSuccessListener implements OnSuccessListener {
    public final GoogleDriveActivity activity;

    public FolderSuccessListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        GoogleDriveActivity.fetchRootFolder(this.activity);
    }
}

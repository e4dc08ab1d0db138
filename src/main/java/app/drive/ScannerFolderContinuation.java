/*
 * Turns the result of the previous Drive task, a DriveFolder (the root folder in
 * ScannerFolderSuccessListener), into a task that creates a starred child folder titled
 * "Scanner_Data" with the Drive folder MIME type. The success and failure listeners chained after
 * it receive the returned task.
 */
package app.drive;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

public final class ScannerFolderContinuation implements Continuation {
    public final GoogleDriveActivity activity;

    public ScannerFolderContinuation(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final Object then(Task task) throws Exception {
        GoogleDriveActivity googleDriveActivity = this.activity;
        // task.getResult() throws if the previous task failed, which fails the chained task and
        // routes control to its failure listener.
        return googleDriveActivity.driveResourceClient.createFolder((DriveFolder) task.getResult(), new MetadataChangeSet.Builder().setTitle("Scanner_Data").setMimeType("application/vnd.google-apps.folder").setStarred(true).build());
    }
}

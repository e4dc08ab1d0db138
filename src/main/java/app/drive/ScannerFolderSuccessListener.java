/*
 * Searches Drive query results for a folder titled "Scanner_Data" and, on a match, hands it to
 * GoogleDriveActivity.queryImages. With no match, it creates the folder under the root through
 * ScannerFolderContinuation. FolderCreatedListener then continues to queryImages, and
 * FolderCreateErrorListener closes the activity if creation fails.
 */
package app.drive;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

import java.util.Iterator;

public final class ScannerFolderSuccessListener implements OnSuccessListener {
    public final GoogleDriveActivity activity;

    public ScannerFolderSuccessListener(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MetadataBuffer metadataBuffer = (MetadataBuffer) obj;
        this.activity.dismissLoadingDialog();
        Iterator<Metadata> it = metadataBuffer.iterator();
        while (it.hasNext()) {
            Metadata next = it.next();
            // Both the title and the folder flag must match, so a plain file named Scanner_Data is
            // skipped. Only the first matching folder is used.
            if (next.getTitle().equals("Scanner_Data") && next.isFolder()) {
                GoogleDriveActivity.queryImages(this.activity, next.getDriveId().asDriveFolder());
                // The buffer is released on both the match and the no-match paths before moving
                // on.
                metadataBuffer.release();
                return;
            }
        }
        metadataBuffer.release();
        // No backup folder yet: create it under the root folder
        this.activity.showLoadingDialog();
        GoogleDriveActivity googleDriveActivity = this.activity;
        // Because the listeners are registered with the activity, the Tasks API removes them when
        // the activity stops.
        googleDriveActivity.driveResourceClient.getRootFolder().continueWithTask(new ScannerFolderContinuation(googleDriveActivity)).addOnSuccessListener(googleDriveActivity, new FolderCreatedListener(googleDriveActivity)).addOnFailureListener(googleDriveActivity, new FolderCreateErrorListener(googleDriveActivity));
    }
}

/*
 * Records the titles of Drive entries already present, then starts the upload. Titles from the
 * result buffer replace GoogleDriveActivity.syncedNames with a fresh list, the buffer is released,
 * and uploadFiles runs with the folder given at construction. A null result leaves the previous
 * syncedNames in place but still runs the upload.
 */
package app.drive;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TitleListSuccessListener implements OnSuccessListener {

    public final DriveFolder folder;

    public final GoogleDriveActivity activity;

    public TitleListSuccessListener(GoogleDriveActivity googleDriveActivity, DriveFolder driveFolder) {
        this.activity = googleDriveActivity;
        this.folder = driveFolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        MetadataBuffer metadataBuffer = (MetadataBuffer) obj;
        if (metadataBuffer != null) {
            // A new list is created on each call, so titles from an earlier listing do not pile
            // up. Duplicate titles are kept as separate entries.
            this.activity.syncedNames = new ArrayList<>();
            Iterator<Metadata> it = metadataBuffer.iterator();
            while (it.hasNext()) {
                GoogleDriveActivity googleDriveActivity = this.activity;
                googleDriveActivity.syncedNames.add(it.next().getTitle());
            }
            metadataBuffer.release();
        }
        GoogleDriveActivity.uploadFiles(this.activity, this.folder);
    }
}

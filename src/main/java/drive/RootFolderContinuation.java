package drive;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.tools.camscanner.base.BaseCloudActivityV3;

/**
 * Turns the Drive root into a lookup of its children titled "Scanner_Data", the backup folder.
 * getResult throws if the root lookup failed, so that failure reaches the chain's failure listener.
 */
public final class RootFolderContinuation implements Continuation<DriveFolder, Task<MetadataBuffer>> {
    public final BaseCloudActivityV3 activity;

    public RootFolderContinuation(BaseCloudActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final Task<MetadataBuffer> then(Task<DriveFolder> task) {
        Query query = new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, "Scanner_Data")).build();
        return activity.driveResourceClient.queryChildren(task.getResult(), query);
    }
}

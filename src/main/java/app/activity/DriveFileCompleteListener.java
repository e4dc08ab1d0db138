/*
 * Reacts to the completion of the Drive file picker's task. With a successful, non-null DriveId it
 * asks the user to confirm the download in an OK/Cancel dialog titled with the app name; otherwise
 * it finishes the activity when the parent listener's finishOnFailure flag is set.
 */
package app.activity;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.sdk.mediation.R;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.base.DownloadConfirmAction;

public final class DriveFileCompleteListener implements OnCompleteListener<DriveId> {

    public final DriveSuccessListener parent;

    public DriveFileCompleteListener(DriveSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<DriveId> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            DriveId id = task.getResult();
            BaseCloudActivityV3 activity = parent.activity;
            // DownloadConfirmAction receives this listener and the value 1, and acts on them when
            // the user confirms.
            activity.showMessageOKCancel(activity.getResources().getString(R.string.app_name),
                    "Do you want to download?",
                    new DownloadConfirmAction(this, 1));
        } else if (parent.finishOnFailure) {
            parent.activity.finish();
        }
    }
}

/*
 * On a failed Drive task, hides the loading dialog, prints the stack trace and shows the exception
 * message as a toast, then finishes the activity.
 */
package app.activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.base.BaseCloudActivityV3;

public final class DriveFailureListener implements OnFailureListener {

    public final BaseCloudActivityV3 activity;
    public final boolean finishOnFailure;

    public DriveFailureListener(BaseCloudActivityV3 activity) {
        this.activity = activity;
        // The constructor always sets this to true, so every failure closes the activity.
        this.finishOnFailure = true;
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.dismissLoadingDialog();
        e.printStackTrace();
        activity.showToast(e.getMessage());
        if (finishOnFailure) {
            activity.finish();
        }
    }
}

package auth;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.base.BaseCloudActivityV3;

/**
 * A failed sign-out closes the loading dialog and says so; the user stays signed in.
 */
public final class SignOutFailureListener implements OnFailureListener {
    public final BaseCloudActivityV3 activity;

    public SignOutFailureListener(BaseCloudActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.dismissLoadingDialog();
        activity.showToast("Sign-out failed.");
    }
}

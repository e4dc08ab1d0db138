package drive;

import android.view.View;

/**
 * The Google Drive option of the share screen (app.drive.MultiActionClickListener under the name this screen uses).
 */
public final class DriveClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public DriveClickListener(com.tools.camscanner.base.BaseActivity activity, int type) {
        target = new app.drive.MultiActionClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}

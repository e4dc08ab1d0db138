/*
 * Handles a tap on the remove-ads dialog's cancel action by handing the stored activity and
 * dialog, plus the tapped view, to BaseActivity.onRemoveAdsCancelClick.
 */
package app.activity;

import android.view.View;

import com.tools.camscanner.base.BaseActivity;

public final class ActivityCancelClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * The listener argument is accepted but not stored; only the activity and dialog are kept for
     * the click.
     */
    public ActivityCancelClickListener(BaseActivity activity, BaseActivity.RemoveAdsDialogListener listener,
                                       androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity.onRemoveAdsCancelClick(this.activity, null, dialog, view);
    }
}

/*
 * When a dialog is dismissed, also dismisses the activity's stored exit dialog if one is set, then
 * finishes the activity, so closing the dialog closes the exit screen.
 */
package app.exit;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import engine.app.exitapp.ExitAdsType2Activity;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ExitAdsType2Activity activity;

    public ExitDialogDismissListener(ExitAdsType2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AlertDialog exitDialog = activity.exitDialog;
        // The null check covers an activity whose exitDialog was never assigned; finish still runs
        // in that case.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        activity.finish();
    }
}

/*
 * Dialog button listener that passes every click, whatever the button, to
 * LandingActivity.backPressedFromDialog with the activity given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.tools.camscanner.landing.ui.LandingActivity;

public final class LandingDialogListener implements DialogInterface.OnClickListener {
    public final LandingActivity activity;

    public LandingDialogListener(LandingActivity landingActivity) {
        this.activity = landingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LandingActivity.backPressedFromDialog(this.activity);
    }
}

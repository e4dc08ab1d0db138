/*
 * Dialog button listener that dispatches on kind, so target must be a LandingActivity for kind 0
 * and a BaseActivity.ClickListener for any other kind; a wrong pairing throws ClassCastException
 * only when the button is clicked.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.qr.base.BaseActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    // 0: close the landing screen, otherwise hand the click to BaseActivity
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public FinishClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((LandingActivity) this.target).finish();
                return;
            default:
                ((BaseActivity.ClickListener) this.target).onPositiveClick(dialogInterface);
                return;
        }
    }
}

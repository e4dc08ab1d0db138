/*
 * Dismisses the dialog it holds on every click of the view it is set on.
 */
package app.share;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog when its view is tapped.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

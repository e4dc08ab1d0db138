/*
 * Dialog button handler that just cancels the dialog it belongs to, whichever button fired.
 */
package com.tools.camscanner.landing.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

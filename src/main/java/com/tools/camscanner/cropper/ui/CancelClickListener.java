/*
 * Dialog button listener that only cancels the dialog it was clicked in, used for a No button.
 */
package com.tools.camscanner.cropper.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListener() {
    }
}

/*
 * Negative-button listener that does nothing; the dialog closes on its own.
 */
package com.tools.camscanner.drive.ui;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

package app.ui.fragments;

import android.content.DialogInterface;

/**
 * The delete confirmation's "Cancel": closes the dialog and deletes nothing.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

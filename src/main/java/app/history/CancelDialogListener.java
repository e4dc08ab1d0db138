/*
 * Handles a dialog button by cancelling the dialog, which also fires the dialog's cancel listener
 * if one is set.
 */
package app.history;

import android.content.DialogInterface;

import com.tools.qr.fragment.HistoryFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int TAB_ALL = HistoryFragment.TAB_ALL;
        dialog.cancel();
    }
}

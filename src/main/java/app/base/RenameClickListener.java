/*
 * Positive button of the rename dialog: hands the typed name to the RenameHandler and closes the
 * dialog.
 */
package app.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.share.RenameHandler;

/**
 * The rename dialog's positive button: renames to the typed name and closes the dialog.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final RenameHandler handler;
    public final EditText editText;
    public final Dialog dialog;
    public final int kind;

    public RenameClickListener(RenameHandler handler, EditText editText, Dialog dialog, int kind) {
        this.handler = handler;
        this.editText = editText;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Surrounding spaces are trimmed, so " scan " is passed as "scan".
        handler.rename(editText.getText().toString().trim());
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that only dismisses the dialog it was clicked in; no files are touched.
 */
package app.drive.backup;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

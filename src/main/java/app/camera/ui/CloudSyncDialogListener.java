/*
 * Dialog button handler for the main activity: whichever button was pressed, it dismisses the
 * dialog and then calls the activity's signOut2.
 */
package app.camera.ui;

import android.content.DialogInterface;

import com.tools.camscanner.activity.MainActivityV3;

public final class CloudSyncDialogListener implements DialogInterface.OnClickListener {
    public final MainActivityV3 activity;

    public CloudSyncDialogListener(MainActivityV3 mainActivityV3) {
        this.activity = mainActivityV3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialog = dialogInterface;
        MainActivityV3 mainActivityV3 = this.activity;
        int defaultPageIndex = MainActivityV3.DEFAULT_PAGE_INDEX;
        // getClass() here only forces a null check, so a null activity throws before the dialog is
        // dismissed.
        mainActivityV3.getClass();
        dialog.dismiss();
        mainActivityV3.signOut2();
    }
}

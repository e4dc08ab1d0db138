/*
 * Relays a dialog button click to the stored camera dialog callback by calling its onNegative with
 * the clicked dialog; the button index is ignored.
 */
package app.activity;

import android.content.DialogInterface;

import com.tools.camscanner.fragment.CustomCameraFragment;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {

    public final BaseFragment.CameraDialogCallback listener;

    public DialogPositiveListener(CustomCameraFragment.CameraDialogHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        listener.onNegative(dialogInterface);
    }
}

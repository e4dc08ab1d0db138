/*
 * Sends one click to one of several screens, chosen by the int type given with the target object
 * at construction. The type picks both the cast applied to target and the action, so target must
 * be of the class that type expects or onClick throws ClassCastException. Any type other than 0 to
 * 3 treats target as an AlertDialog and dismisses it.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ar.galmetix.activity.MainActivity;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;

import app.ui.PrefsEditor;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity.onNavigationIconClick((MainActivity) target, view);
                break;
            case 1:
                CamPreviewActivity activity = (CamPreviewActivity) target;
                activity.onConfirmClick();
                // The flag is written only when the activity's prefs holder exists, and only after
                // onConfirmClick() has run; commit() stores it synchronously.
                PrefsEditor prefsHolder = activity.prefs;
                if (prefsHolder != null) {
                    prefsHolder.editor.putBoolean("set_value", true);
                    prefsHolder.editor.commit();
                }
                break;
            case 2:
                CreateQRActivity createQRActivity = (CreateQRActivity) target;
                createQRActivity.pickContact(createQRActivity.pickSmsRequest);
                break;
            case 3:
                ScanResultActivity scanResultActivity = (ScanResultActivity) target;
                scanResultActivity.showDatePicker(0);
                break;
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
        }
    }
}

/*
 * Handles a click according to the int type fixed at construction, casting the shared target to
 * the class that type expects. Types 0, 3 and 4 finish an activity, and 2 forwards to the cropping
 * screen's back handler. Type 1 sets the ad-on-resume flag to false, opens a web page through
 * ACTION_VIEW and dismisses the permission dialog. Any other type stores a preference flag as
 * false on the billing screen and relaunches the app in a fresh task.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ar.galmetix.activity.SelectUnitActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.qr.activities.ScanResultActivity;

import app.ui.PrefsEditor;
import ads.loader.AdManager;
import app.calculator.ARCorePermissionDialog;
import engine.app.inapp.BillingListActivityGrid;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity = (SelectUnitActivity) target;
                activity.finish();
                break;
            case 1:
                ARCorePermissionDialog dialog = (ARCorePermissionDialog) target;
                // Set to false before the external activity starts; nothing in this listener sets
                // it back.
                AdManager.showAdOnResume = false;
                dialog.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://developers.google.com/ar/devices")));
                dialog.dismiss();
                break;
            case 2:
                CroppingActivityV3 croppingActivity = (CroppingActivityV3) target;
                croppingActivity.onBackClick(view);
                break;
            case 3:
                Activity hostActivity = (AppCompatActivity) target;
                hostActivity.finish();
                break;
            case 4:
                Activity resultActivity = (ScanResultActivity) target;
                resultActivity.finish();
                break;
            default:
                BillingListActivityGrid billingActivity = (BillingListActivityGrid) target;
                PrefsEditor prefs = billingActivity.sessionHelper;
                // commit() rather than apply(), so the flag is stored before the app restarts.
                prefs.editor.putBoolean("splash_pref", false);
                prefs.editor.commit();
                // Restart the app from its launcher entry
                Intent launchIntent = billingActivity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(billingActivity.getBaseContext().getPackageName());
                // getLaunchIntentForPackage can return null; in that case the preference is
                // already saved but no restart happens.
                if (launchIntent != null) {
                    // CLEAR_TASK together with NEW_TASK makes the launcher activity the root of a
                    // new task and removes every activity in the current one, including this
                    // billing screen.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    billingActivity.startActivity(launchIntent);
                }
                break;
        }
    }
}

/*
 * Handles two unrelated clicks, selected by type. Type 0 takes a ScanResultActivity and a String
 * array and opens the dialer with the array's first entry as the number. Any other type takes a
 * Dialog and a BillingListActivityGrid: it dismisses the dialog, stores splash_pref as false and
 * restarts the app from its launch activity in a fresh task.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tools.qr.activities.ScanResultActivity;

import engine.app.inapp.BillingListActivityGrid;

import ads.loader.AdManager;
import app.ui.PrefsEditor;

public final class CallOrHomeClickListener implements View.OnClickListener {
    public final int type;
    /**
     * first and second are cast at click time according to type, so a mismatched pair fails with
     * ClassCastException then.
     */
    public final Object first;
    public final Object second;

    public CallOrHomeClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object first = this.first;
        switch (type) {
            case 0:
                ScanResultActivity scanResultActivity = (ScanResultActivity) first;
                String[] content = (String[]) this.second;
                int scanDefault = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(content, "$arrContent");
                // This is read outside the try, so an empty array throws instead of being caught.
                String number = content[0];
                Intrinsics.checkNotNullParameter(number, "no");
                AdManager.showAdOnResume = false;
                try {
                    // ACTION_DIAL only fills in the dialer and does not place the call. For "123"
                    // the data URI is "tel:123".
                    scanResultActivity.startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + number)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Dialog dialog = (Dialog) first;
                BillingListActivityGrid billingListActivity = (BillingListActivityGrid) this.second;
                int billingDefault = BillingListActivityGrid.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(billingListActivity, "this$0");
                dialog.dismiss();
                PrefsEditor preferences = billingListActivity.sessionHelper;
                // sessionHelper must be set. A null value throws after the dialog has already been
                // dismissed.
                Intrinsics.checkNotNull(preferences);
                preferences.editor.putBoolean("splash_pref", false);
                preferences.editor.commit();
                // CLEAR_TASK together with NEW_TASK removes the app's current activities, so the
                // restarted launch activity is the only one left. If the package has no launch
                // intent, the dialog is gone and the preference is written, but nothing starts.
                Intent launchIntentForPackage = billingListActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(billingListActivity.getBaseContext().getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    billingListActivity.startActivity(launchIntentForPackage);
                    return;
                }
                return;
        }
    }
}

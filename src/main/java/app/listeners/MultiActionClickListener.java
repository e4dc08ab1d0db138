/*
 * Handles clicks that need two objects, first and second, whose classes depend on the int type
 * given at construction, which comes first in the constructor here. Type 0 passes both to a static
 * handler. Type 1 opens the system app-details settings page through the fragment's launcher and
 * dismisses the dialog. Type 2 logs an analytics event, posts ActionEvent(8) on the default
 * EventBus and dismisses the popup. Any other type opens the contacts insert screen with a phone
 * number filled in.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ar.galmetix.activity.UnityBaseActivity;
import com.ar.galmetix.fragment.ArProDetailsMeasureFragment;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.qr.activities.ScanResultActivity;

import events.ActionEvent;
import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Ref;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UnityBaseActivity.onDialogActionClick((UnityBaseActivity) first, (AlertDialog) second, view);
                break;
            case 1:
                ArProDetailsMeasureFragment detailsMeasureFragment = (ArProDetailsMeasureFragment) first;
                AlertDialog dialog = (AlertDialog) second;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context hostActivity = detailsMeasureFragment.getActivity();
                // If the fragment is detached, getActivity() is null and the URI is built with a
                // null scheme-specific part instead of this app's package name.
                intent.setData(Uri.fromParts("package", hostActivity != null ? hostActivity.getPackageName() : null, null));
                detailsMeasureFragment.settingsLauncher.launch(intent);
                dialog.dismiss();
                break;
            case 2:
                MainActivityV3 v3 = (MainActivityV3) first;
                PopupWindow popupWindow = (PopupWindow) second;
                AnalyticsLogger.logEvent(v3, "PDF_SCANNER_MENU_RENAME");
                EventBus.getDefault().post(new ActionEvent(8));
                popupWindow.dismiss();
                break;
            default:
                // The holder must hold a String phone number, or the cast fails before the
                // contact screen opens.
                Context resultActivity = (ScanResultActivity) first;
                Ref.ObjectRef cellNo = (Ref.ObjectRef) second;
                String phone = (String) cellNo.element;
                // The previous flag value is kept so it can be put back if starting the screen
                // fails; on success the flag is left false.
                boolean previousShowAdOnResume = AdManager.showAdOnResume;
                AdManager.showAdOnResume = false;
                try {
                    Intent contactIntent = new Intent("android.intent.action.INSERT",
                            ContactsContract.Contacts.CONTENT_URI);
                    contactIntent.putExtra("name", "");
                    contactIntent.putExtra("phone", phone);
                    resultActivity.startActivity(contactIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdManager.showAdOnResume = previousShowAdOnResume;
                    Toast.makeText(resultActivity, "Something went wrong", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}

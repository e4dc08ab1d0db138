/*
 * Handles a click in one of two ways, chosen by the kind given at construction. Kind 0 treats the
 * activity as MainActivityV3 and the data as a PopupWindow. It logs the shortcut menu event, posts
 * a sticky ActionEvent(19) on the default EventBus and closes the popup. Any other kind treats the
 * activity as ScanResultActivity and the data as a Ref holding an address string, and opens a maps
 * search URL for that address. The activity and data must match the kind, or the casts throw
 * ClassCastException.
 */
package app.camera.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.base.BaseActivity;
import com.tools.qr.activities.ScanResultActivity;

import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import events.ActionEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShortcutMapClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;
    /** MainActivityV3: PopupWindow · ScanResultActivity: the Ref<String> holding the local address. */
    public final Object data;

    public ShortcutMapClickListener(BaseActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivityV3 f = (MainActivityV3) activity;
                android.widget.PopupWindow pw = (android.widget.PopupWindow) data;
                AnalyticsLogger.logEvent(f, "PDF_SCANNER_MENU_SHORTCUT");
                // A sticky post stays on the bus, so subscribers that register later still receive
                // event 19.
                EventBus.getDefault().postSticky(new ActionEvent(19));
                pw.dismiss();
                break;
            }
            default: {
                ScanResultActivity context = (ScanResultActivity) activity;
                Ref.ObjectRef add = (Ref.ObjectRef) data;
                // These checks throw on a null activity, a null Ref or a null address, before the
                // ad flag or the intent is touched.
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(add, "$add");
                String yourAddress = (String) add.element;
                Intrinsics.checkNotNullParameter(yourAddress, "yourAddress");
                // The flag is turned off before the external app is launched, so the return to
                // this screen happens with showAdOnResume false.
                AdManager.showAdOnResume = false;
                try {
                    // Uri.encode percent-escapes the address so that spaces and commas can't break
                    // the query string; "12 Main St" becomes q=12%20Main%20St.
                    String geoUri = "http://maps.google.co.in/maps?q=" + Uri.encode(yourAddress);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUri));
                    // NEW_TASK starts the viewer in its own task rather than on this activity's
                    // back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                break;
            }
        }
    }
}

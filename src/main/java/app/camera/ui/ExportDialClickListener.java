/*
 * Handles a click in one of two ways, chosen by the kind given at construction. Kind 0 treats the
 * activity as MainActivityV3 and the data as a PopupWindow. It logs an analytics event, posts a
 * sticky ActionEvent(9) on the default EventBus and closes the popup. Any other kind treats the
 * activity as ScanResultActivity and the data as a Ref holding a phone number, and opens the
 * dialer with that number. The activity and data must match the kind, or the casts in onClick
 * throw ClassCastException.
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

public final class ExportDialClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;
    /** MainActivityV3: PopupWindow · ScanResultActivity: the Ref<String> holding the phone number. */
    public final Object data;

    public ExportDialClickListener(BaseActivity activity, Object data, int kind) {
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
                AnalyticsLogger.logEvent(f, "PDF_SCANNER_MENU_EXPORT_GALLERY");
                // A sticky post stays on the bus, so a subscriber that registers after the popup
                // closes still receives it.
                EventBus.getDefault().postSticky(new ActionEvent(9));
                pw.dismiss();
                break;
            }
            default: {
                ScanResultActivity context = (ScanResultActivity) activity;
                Ref.ObjectRef cellNo = (Ref.ObjectRef) data;
                // Each checkNotNullParameter throws at once on null, before the ad flag changes or
                // the dialer opens.
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(cellNo, "$cellNo");
                String no = (String) cellNo.element;
                Intrinsics.checkNotNullParameter(no, "no");
                // The flag is cleared before the dialer starts, so the app comes back from the
                // dialer with showAdOnResume already false.
                AdManager.showAdOnResume = false;
                try {
                    // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                    // call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The number goes in as it is, so "555 0100" becomes the URI tel:555 0100.
                    intent.setData(Uri.parse("tel:" + no));
                    context.startActivity(intent);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                break;
            }
        }
    }
}

/*
 * Two click actions share one listener class. Type 0 opens an email to the address held in the
 * ObjectRef, with no subject or body, through QrUtils.sendEmail. Any other type cancels the dialog
 * and finishes the billing screen.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.tools.qr.activities.ScanResultActivity;

import engine.app.inapp.BillingListActivityGrid;

import app.qrcode.QrUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Two actions, chosen by type, and first and second must match it. Type 0 takes a
 * ScanResultActivity and an Ref.ObjectRef holding the address; any other type takes a Dialog and a
 * BillingListActivityGrid.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                ScanResultActivity scanResultActivity = (ScanResultActivity) first;
                // The ObjectRef is read at click time, so the address is whatever the activity
                // last stored. Its element must be a String or null, or the cast fails.
                Ref.ObjectRef mailId = (Ref.ObjectRef) second;
                int scanDefault = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(mailId, "$mailID");
                QrUtils.sendEmail(scanResultActivity, (String) mailId.element, null, null);
                return;
            default:
                Dialog dialog = (Dialog) first;
                BillingListActivityGrid billingListActivity = (BillingListActivityGrid) second;
                int billingDefault = BillingListActivityGrid.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(billingListActivity, "this$0");
                // cancel runs first, so any cancel listener on the dialog fires before the
                // activity finishes.
                dialog.cancel();
                billingListActivity.finish();
                return;
        }
    }
}

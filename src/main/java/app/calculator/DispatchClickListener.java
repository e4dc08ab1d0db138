/*
 * Runs one of three click actions, picked by actionId, on a target whose type depends on the id.
 * Id 0 opens an external web page from the AR permission dialog and then closes the dialog, id 1
 * exports from the cropper, and any other id shares a scanned QR result.
 */
package app.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.loader.AdManager;
import app.model.QrModel;
import app.qrcode.QrUtils;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.qr.activities.ScanResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public DispatchClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ARCorePermissionDialog dialog = (ARCorePermissionDialog) target;
                int i = ARCorePermissionDialog.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The flag is cleared before the external activity is started.
                AdManager.showAdOnResume = false;
                dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developers.google.com/ar/devices")));
                dialog.dismiss();
                break;
            }
            case 1: {
                ((CroppingActivityV3) target).onExportImage(view);
                break;
            }
            default: {
                ScanResultActivity scanResultActivity = (ScanResultActivity) target;
                int i2 = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                QrModel qrModel = scanResultActivity.qrModel;
                // Nothing is shared without a model. The model's date field is parsed as the
                // shared Uri, and String.valueOf turns a null title or content into the text
                // "null".
                if (qrModel != null) {
                    Uri parse = Uri.parse(qrModel.date);
                    QrModel qrModel2 = scanResultActivity.qrModel;
                    String valueOf = String.valueOf(qrModel2 != null ? qrModel2.title : null);
                    QrModel qrModel3 = scanResultActivity.qrModel;
                    QrUtils.shareImage(scanResultActivity, parse, valueOf, String.valueOf(qrModel3 != null ? qrModel3.content : null));
                    break;
                }
                break;
            }
        }
    }
}

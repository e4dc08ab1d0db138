/*
 * Routes one click to one of five actions, picked by actionId, on a target of a different type for
 * each action. Id 0 reports true to the AR permission dialog's callback and closes the dialog. Id
 * 1 logs and posts a sticky share event, and id 2 deletes in the cropper. Id 3 takes a photo, and
 * every other id opens the scan result preview. Each id must be paired with a target of the type
 * its branch casts to.
 */
package app.calculator;

import android.view.View;

import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.qr.activities.ScanResultActivity;

import analytics.AnalyticsLogger;
import app.capture.TakePhotoCoroutine;
import app.model.QrModel;
import events.ActionEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 to 3 falls to the default branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the type the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        String str = null;
        switch (i) {
            case 0:
                ARCorePermissionDialog dialog = (ARCorePermissionDialog) this.target;
                int i2 = ARCorePermissionDialog.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The callback may be unset; the dialog is dismissed whether or not it was called.
                Function1<Boolean, Unit> function1 = dialog.callback;
                if (function1 != null) {
                    Unit invoke = function1.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
                break;
            case 1: {
                MainActivityV3 mainActivityV3 = (MainActivityV3) this.target;
                int i3 = MainActivityV3.DEFAULT_PAGE_INDEX;
                mainActivityV3.getClass();
                AnalyticsLogger.logEvent(mainActivityV3, "PDF_SCANNER_SHARE");
                // Sticky, so a subscriber that registers after the click still receives event code
                // 3.
                EventBus.getDefault().postSticky(new ActionEvent(3));
                break;
            }
            case 2:
                ((CroppingActivityV3) this.target).onDeleteImage(view);
                break;
            case 3: {
                CustomCameraFragment customCameraFragment = (CustomCameraFragment) this.target;
                int i4 = CustomCameraFragment.ZERO;
                Intrinsics.checkNotNullParameter(customCameraFragment, "this$0");
                // The photo is taken only while the fragment has a context, that is, while it is
                // attached.
                if (customCameraFragment.getContext() != null && customCameraFragment.getContext() != null) {
                    new TakePhotoCoroutine(customCameraFragment).takePhoto();
                }
                break;
            }
            default: {
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                int i5 = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                QrModel qrModel = scanResultActivity.qrModel;
                if (qrModel != null) {
                    str = qrModel.date;
                }
                // String.valueOf turns a missing model or date into the text "null", so the
                // preview always gets a non-null string.
                scanResultActivity.showPreviewPage(String.valueOf(str));
                break;
            }
        }
    }
}

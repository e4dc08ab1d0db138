/*
 * Runs one of four toolbar click actions picked by actionId. Id 0 opens the billing page, id 1
 * runs a supplied ClickCallback and closes the shared share dialog, and id 2 logs a delete and
 * posts sticky event 5. Any other id toggles the camera flash. For the flash, flashOnValue on the
 * fragment holds the state, the view model gets the new value, and the button icon is swapped to
 * match.
 */
package app.calculator;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.ar.galmetix.fragment.ArProDetailsFragment;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;

import engine.app.inapp.BillingListActivityGrid;

import analytics.AnalyticsLogger;
import app.layout.CameraLayoutBinding;
import app.measure.callback.ClickCallback;
import app.navigation.PageNavigator;
import app.ui.ShareHelper;
import viewmodel.CameraViewModel;
import events.ActionEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ToolbarClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ArProDetailsFragment arProDetailsFragment = (ArProDetailsFragment) this.target;
                int i = ArProDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(arProDetailsFragment, "this$0");
                PageNavigator pageNavigator = PageNavigator.getInstance();
                Context context = arProDetailsFragment.getContext();
                int defaultValue = BillingListActivityGrid.DEFAULT_VALUE;
                pageNavigator.getClass();
                // The page is chosen by the id string Billing_PageId; the context passed is null
                // if the fragment is detached.
                PageNavigator.openPage(context, "Billing_PageId");
                break;
            }
            case 1: {
                ClickCallback clickCallback = (ClickCallback) this.target;
                Intrinsics.checkNotNullParameter(clickCallback, "$onclickLIstner");
                // The callback runs before the dialog is dismissed. ShareHelper.shareDialog is a
                // static field, so this closes whichever share dialog it holds at that moment, if
                // any.
                clickCallback.onClick();
                AppCompatDialog shareDialog = ShareHelper.shareDialog;
                if (shareDialog != null) {
                    shareDialog.dismiss();
                    break;
                }
                break;
            }
            case 2: {
                MainActivityV3 mainActivityV3 = (MainActivityV3) this.target;
                int i2 = MainActivityV3.DEFAULT_PAGE_INDEX;
                mainActivityV3.getClass();
                AnalyticsLogger.logEvent(mainActivityV3, "PDF_SCANNER_DELETE");
                // The sticky post keeps event 5 for subscribers that register later, like the
                // share event 3 in ActionClickListener.
                EventBus.getDefault().postSticky(new ActionEvent(5));
                break;
            }
            default: {
                CustomCameraFragment customCameraFragment = (CustomCameraFragment) this.target;
                int i3 = CustomCameraFragment.ZERO;
                Intrinsics.checkNotNullParameter(customCameraFragment, "this$0");
                Boolean bool = customCameraFragment.flashOnValue;
                Boolean bool2 = Boolean.TRUE;
                // Only an exact TRUE counts as on; a null flashOnValue is treated as off, so the
                // first click from null turns the flash on.
                if (Intrinsics.areEqual(bool, bool2)) {
                    customCameraFragment.flashOnValue = Boolean.FALSE;
                    CameraViewModel cameraViewModel = customCameraFragment.getViewModel();
                    Boolean bool3 = customCameraFragment.flashOnValue;
                    // The field was just set to FALSE, so the view model is asked to turn the
                    // flash off.
                    boolean booleanValue = bool3 != null ? bool3.booleanValue() : false;
                    cameraViewModel.getClass();
                    // The view model gets the new state only after flashOnValue is updated,
                    // so the field and the request agree.
                    cameraViewModel.setFlash(booleanValue);
                    CameraLayoutBinding cameraLayoutBinding = customCameraFragment.binding;
                    if (cameraLayoutBinding != null) {
                        AppCompatImageView flashButton = cameraLayoutBinding.flashlight;
                        if (flashButton != null) {
                            Context context = customCameraFragment.getContext();
                            if (context != null) {
                                // The icon changes only when the binding, the button and a context
                                // all exist; otherwise the state and the view model still change
                                // and the icon keeps its old image.
                                flashButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_cam_flash));
                            }
                        }
                    }
                } else {
                    // Covers both off and null: the field becomes TRUE and the flash is turned on.
                    customCameraFragment.flashOnValue = bool2;
                    CameraViewModel cameraViewModel2 = customCameraFragment.getViewModel();
                    Boolean bool4 = customCameraFragment.flashOnValue;
                    boolean booleanValue2 = bool4 != null ? bool4.booleanValue() : true;
                    cameraViewModel2.getClass();
                    cameraViewModel2.setFlash(booleanValue2);
                    CameraLayoutBinding cameraLayoutBinding2 = customCameraFragment.binding;
                    if (cameraLayoutBinding2 != null) {
                        AppCompatImageView flashButton2 = cameraLayoutBinding2.flashlight;
                        if (flashButton2 != null) {
                            Context context2 = customCameraFragment.getContext();
                            if (context2 != null) {
                                flashButton2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context2, R.drawable.ic_cam_flash_on));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}

/*
 * Routes a click to one of six actions chosen by the int type given at construction, casting the
 * shared target to the class that type expects. Types 0 and 1 close a screen. Type 2 shows the
 * remove-ads offer and dismisses the shared dialog. Type 3 logs an analytics event and posts an
 * ActionEvent on the default EventBus for its subscribers. Type 4 and the default forward the
 * click to a fragment or activity method.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ar.galmetix.activity.TutorialActivity;
import com.ar.galmetix.fragment.ArProDetailsFragment;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.camscanner.landing.ui.LandingActivity;

import events.ActionEvent;
import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import app.ui.ShareHelper;

public final class FlowClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FlowClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity = (TutorialActivity) target;
                activity.finish();
                break;
            case 1:
                Fragment detailsFragment = (ArProDetailsFragment) target;
                // getActivity() returns null once the fragment is detached, so finish is skipped
                // instead of throwing.
                Activity hostActivity = detailsFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                break;
            case 2:
                Context context = (Context) target;
                
                AdManager.showRemoveAds(context, "Billing_PageId");
                // The dialog comes from a static field on ShareHelper, so this dismisses whatever
                // dialog was last stored there, or does nothing if the field is null.
                Dialog dialog = ShareHelper.shareDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 3:
                MainActivityV3 v3 = (MainActivityV3) target;
                AnalyticsLogger.logEvent(v3, "PDF_SCANNER_MENU_EXPORT_GALLERY");
                EventBus.getDefault().post(new ActionEvent(9));
                break;
            case 4:
                CustomCameraFragment cameraFragment = (CustomCameraFragment) target;
                cameraFragment.onSecondaryActionClick();
                break;
            default:
                ((LandingActivity) target).submitClicked(view);
                break;
        }
    }
}

/*
 * Turns a loaded Appnext native ad into a rectangle-sized view. It inflates
 * ad_appnext_native_rectangle into a fresh LinearLayout and has the helper's bindRectangleAd fill
 * it. It then passes the wrapper to the AdCallback. Load errors and ads lacking a title become
 * ADS_APPNEXT failures; impression and click events go only to the base listener.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import listener.AdCallback;
import ads.loader.NativeRectangleListener;
import provider.AdNetwork;

public final class AppnextRectangleListener extends NativeAdListener {
    public final AppnextAdsHelper helper;
    public final Activity activity;
    public final AdCallback callback;

    /**
     * The NativeRectangleListener is stored only through its AdCallback type.
     */
    public AppnextRectangleListener(AppnextAdsHelper helper, Activity activity, NativeRectangleListener callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void adImpression(NativeAd nativeAd) {
        super.adImpression(nativeAd);
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        super.onAdClicked(nativeAd);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
        super.onAdLoaded(nativeAd, appnextAdCreativeType);
        // Either a null ad or a null title is reported as "Tittle null", and inflation is skipped.
        if (nativeAd == null || nativeAd.getAdTitle() == null) {
            this.callback.onAdFailed(AdNetwork.ADS_APPNEXT, "Tittle null");
            return;
        }
        LinearLayout view = new LinearLayout(this.activity);
        // The wrapper serves only as the inflation parent for layout params here; attachToRoot is
        // false, and addView attaches the view once binding is done.
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_appnext_native_rectangle, view, false);
        this.helper.bindRectangleAd(this.activity, nativeAd, adView);
        view.addView(adView);
        if (this.callback != null) {
            // What the caller gets is the LinearLayout holding the bound NativeAdView.
            this.callback.onAdLoaded(view);
        }
    }

    @Override
    public void onError(NativeAd nativeAd, AppnextError appnextError) {
        super.onError(nativeAd, appnextError);
        if (this.callback != null) {
            // Reports Appnext's own error message under ADS_APPNEXT.
            this.callback.onAdFailed(AdNetwork.ADS_APPNEXT, appnextError.getErrorMessage());
        }
    }
}

/*
 * Wraps the Appnext SDK. loadFullAd builds an interstitial, wires its load, error, close and click
 * callbacks, and keeps it in interstitial so it can be shown later. The bind methods fill native
 * ad views, and every size uses the same headline-only binding.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import listener.FullAdListener;
import provider.AdNetwork;

/**
 * Appnext: the interstitial (kept for showing) and the native ads' views.
 */
public final class AppnextAdsHelper {
    public Interstitial interstitial;

    /** report: tell the listener about load and failure; showOnLoad: show it as soon as it loaded. */
    public void loadFullAd(Context context, String adId, FullAdListener callback, boolean report, boolean showOnLoad) {
        Interstitial ad = new Interstitial(context, adId);
        // The interstitial is stored before loading, so the field points at the latest request
        // even while that request is still loading.
        interstitial = ad;
        ad.setOnAdLoadedCallback(bannerId -> {
            // With report false, loads and failures stay silent to the callback; only showOnLoad
            // decides whether the ad appears by itself.
            if (report) callback.onFullAdLoaded();
            if (showOnLoad) ad.showAd();
        });
        ad.setOnAdErrorCallback(error -> {
            if (report) callback.onFullAdFailed(AdNetwork.ADS_APPNEXT, error);
        });
        ad.setOnAdClosedCallback(new AppnextCloseListener(this, showOnLoad, context, adId, callback));
        ad.setOnAdClickedCallback(new AppnextClickLogger());
        ad.loadAd();
    }

    public void bindSmallAd(Activity activity, NativeAd ad, NativeAdView view) {
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad.getAdTitle());
    }

    public void bindMediumAd(Activity activity, NativeAd ad, NativeAdView view) {
        bindSmallAd(activity, ad, view);
    }

    public void bindRectangleAd(Activity activity, NativeAd ad, NativeAdView view) {
        bindSmallAd(activity, ad, view);
    }
}

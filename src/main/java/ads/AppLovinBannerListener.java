/*
 * Bridges AppLovin MAX banner events to the app's AdCallback. A successful load passes the
 * MaxAdView itself to the callback. Load and display failures both report ADS_APPLOVIN_MAX with
 * the SDK error message, and the remaining events are only logged or ignored.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import provider.AdNetwork;
import listener.AdCallback;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    /**
     * Every forwarding method calls this, so it must be non-null before the SDK delivers any
     * event.
     */
    public final AdCallback listener;
    /**
     * onAdLoaded hands this view on rather than the MaxAd, so the caller gets something it can add
     * to a layout.
     */
    public final MaxAdView adView;

    public AppLovinBannerListener(MaxAdView adView, AdCallback adsCallback) throws Exception {
        this.adView = adView;
        this.listener = adsCallback;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError err) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayFailed " + err.getMessage());
        // A display failure uses the same onAdFailed call as a load failure, so the callback
        // cannot tell the two apart.
        this.listener.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, err.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdHidden: ");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdLoaded  " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "  " + ad.getWaterfall());
        Log.d("AppLovinMaxAdsListener", "onAdLoaded: " + ad);
        this.listener.onAdLoaded(adView);
    }

    @Override
    public void onAdLoadFailed(String s, MaxError err) {
        Log.d("AppLovinMaxAdsListener", "onAdLoadFailed " + err.getMessage());
        // The ad unit id passed in as s is dropped; only the error message reaches the callback.
        this.listener.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, err.getMessage());
    }
}

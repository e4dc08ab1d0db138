/*
 * Bridges AppLovin MAX interstitial events to a FullAdListener. A load reports onFullAdLoaded,
 * hiding reports onFullAdClosed, and load or display failures report onFullAdFailed only when
 * reportErrors is set. Display and click events are only logged. The ad passed to the constructor
 * is checked for null and is not kept.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import listener.FullAdListener;
import provider.AdNetwork;

public final class FullScreenAdListener implements MaxAdListener {

    public final FullAdListener listener;
    /**
     * When false, load and display failures are logged but not forwarded, so the listener never
     * hears of them.
     */
    public boolean reportErrors;

    public FullScreenAdListener(MaxInterstitialAd adView,  FullAdListener listener, boolean reportErrors) throws Exception {
        this.listener = listener;
        this.reportErrors = reportErrors;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: " + listener);
        // Only the ad is checked, despite what the message says; the listener is stored exactly as
        // given.
        if (adView == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Logs which mediated network, placement, format and waterfall filled the request, then
        // tells the listener the ad is ready.
        StringBuilder builder = new StringBuilder();
        builder.append("NewEngine getNewCacheFullPageAd medaition applovinMax ");
        builder.append(maxAd.getNetworkName());
        builder.append(" ");
        builder.append(maxAd.getNetworkPlacement());
        builder.append("  ");
        builder.append(maxAd.getPlacement());
        builder.append("  ");
        builder.append(maxAd.getFormat());
        builder.append("  ");
        builder.append(maxAd.getWaterfall());
        Log.d("AppLovinMaxFullAds", builder.toString());

        this.listener.onFullAdLoaded();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Hiding is the only event that reports a close, so the listener learns of dismissal here.
        this.listener.onFullAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        if (reportErrors) {
            this.listener.onFullAdFailed(AdNetwork.FULL_ADS_APPLOVIN_MAX, maxError.getMessage());
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayFailed: ");
        if (this.reportErrors) {
            this.listener.onFullAdFailed(AdNetwork.FULL_ADS_APPLOVIN_MAX, maxError.getMessage());
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.d("AppLovinMaxFullAds", "onAdClicked: ");
    }
}

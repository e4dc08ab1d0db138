/*
 * Relays Facebook interstitial events to a FullAdListener. The showOnDismiss flag gates only the
 * load and error reports. Dismissal is reported as closed whatever the flag; display is only
 * printed, and clicks and impressions are ignored.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import provider.AdNetwork;
import listener.FullAdListener;

public final class FacebookFullAdListener implements InterstitialAdListener {
    public final FullAdListener callback;
    /**
     * When false, the callback never hears of a successful load or a load error, only of
     * dismissal.
     */
    public final boolean showOnDismiss;

    public FacebookFullAdListener(final FullAdListener callback, final boolean showOnDismiss) {
        this.callback = callback;
        this.showOnDismiss = showOnDismiss;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        if (showOnDismiss) {
            callback.onFullAdLoaded();
        }
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 0010");
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 009");
        callback.onFullAdClosed();
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        if (showOnDismiss) {
            final String message = error.getErrorMessage();
            // Reported under FULL_ADS_FACEBOOK with the SDK's error message.
            callback.onFullAdFailed(AdNetwork.FULL_ADS_FACEBOOK, message);
        }
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}

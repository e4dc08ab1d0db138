/*
 * Watches a Facebook interstitial shown through FbAdsProvider and reports both dismissal and error
 * to the callback as onFullAdClosed; load and display are only printed. It keeps the provider,
 * activity, placement and callback so that, on dismissal, it can ask the provider for another full
 * ad with the same arguments before reporting the close.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import listener.FullAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final FbAdsProvider provider;
    /**
     * Checked only on dismissal: false makes the provider call showFullAd again, and true skips
     * that call.
     */
    public final boolean reloadOnDismiss;
    public final String placement;
    public final Activity activity;
    public final FullAdListener callback;

    public FacebookInterstitialListener(final FbAdsProvider provider, final boolean reloadOnDismiss,
                                        final String placement, final Activity activity,
                                        final FullAdListener callback) {
        this.provider = provider;
        this.reloadOnDismiss = reloadOnDismiss;
        this.placement = placement;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Loads are only logged; the callback hears only of dismissal or error, both reported as
        // closed.
        System.out.println("FbAdsProvider.showFBFullAds onAdLoaded");
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Displayed");
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Dismissed");
        if (!reloadOnDismiss) {
            // The follow-up request passes false as its last argument. It runs before
            // onFullAdClosed, so the callback is told of the close only after showFullAd returns.
            provider.showFullAd(activity, callback, placement, false);
        }
        callback.onFullAdClosed();
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        // A failed interstitial is reported to the callback as closed.
        System.out.println("FbAdsProvider.showFBFullAds onError" + error);
        callback.onFullAdClosed();
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}

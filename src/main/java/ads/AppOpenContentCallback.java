/*
 * Handles the full-screen lifecycle of a shown app-open ad. Dismissal and a failed show both clear
 * AppOpenAdManager.appOpenAd before reporting to the listener. After dismissal it also starts a
 * fresh silent load, so another ad is ready for the next show.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.FullAdListener;
import ads.loader.AppOpenListener;
import provider.AdNetwork;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenAdManager appOpenAdUtils;
    public final FullAdListener appOpenCallback;
    public final Activity activity;
    public final String adId;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdUtils, AppOpenListener appOpenCallback, Activity activity, String adId) {
        this.appOpenAdUtils = appOpenAdUtils;
        this.appOpenCallback = appOpenCallback;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Must come before loadAd below, since loadAd returns early while appOpenAd is non-null
        // and no new ad would be requested.
        this.appOpenAdUtils.appOpenAd = null;
        this.appOpenCallback.onFullAdClosed();
        this.appOpenAdUtils.loadAd(this.activity, this.appOpenCallback, this.adId, false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.appOpenAdUtils.appOpenAd = null;
        // No reload on this path, so another ad is fetched only when a caller invokes loadAd
        // again.
        this.appOpenCallback.onFullAdFailed(AdNetwork.FULL_OPEN_ADS_ADMOB, adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Receives the result of one app-open load started by AppOpenAdManager.loadAd. A loaded ad is
 * always stored in the manager. The listener hears about success or failure only when showOnLoad
 * is true, so background preloads stay silent.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listener.FullAdListener;
import provider.AdNetwork;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager appOpenAdUtils;
    public final boolean showOnLoad;
    public final FullAdListener callback;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdUtils, boolean showOnLoad, FullAdListener callback) {
        this.appOpenAdUtils = appOpenAdUtils;
        this.showOnLoad = showOnLoad;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (this.showOnLoad) {
            this.callback.onFullAdFailed(AdNetwork.FULL_OPEN_ADS_ADMOB, loadAdError.getMessage());
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // Stored before notifying, so a listener reacting to onFullAdLoaded finds the ad already
        // in place.
        this.appOpenAdUtils.appOpenAd = appOpenAd;
        if (this.showOnLoad) {
            this.callback.onFullAdLoaded();
        }
    }
}

/*
 * Drives the launch-time full-ad chain. Failures advance the shared attempt counter through
 * AppSettings.fullProviders, loading again while providers remain. Closing the ad, or running out
 * of providers, hands off to AdManager.showLaunchAds with the caller's AdsCallback.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import config.AppSettings;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.AdsCallback;
import listener.FullAdListener;

public final class FullAdsOnLaunchListener implements FullAdListener {
    private final Activity activity;
    private final AdManager manager;
    private final AdsCallback callback;
    private final AdRequestOptions options;


    public FullAdsOnLaunchListener(Activity activity, AdManager manager, AdRequestOptions options, AdsCallback callback) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFullAdLoaded() {

        System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");

    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // The value before the increment is kept so the log names the index that just failed.
        int myAttempt=options.attempt;
        Log.d("AHandler","NewEngine loadFullAdsOnLaunch onAdFailed "+myAttempt+" "+network+" msg "+errorMessage+"   "+AppSettings.fullProviders.size());
        this.options.attempt++;

        // Example: with two providers, the first failure sets 1 and reloads; the second sets 2,
        // equal to the size, so showLaunchAds runs instead.
        if (this.options.attempt >= AppSettings.fullProviders.size()) {
            AdManager.showLaunchAds(manager, activity, callback);
        } else {
            manager.loadFullAdsOnLaunch(activity, options, callback);

        }

    }

    @Override
    public void onFullAdClosed() {
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. "+callback);
        // The close path ends in the same showLaunchAds step as the exhausted-provider path.
        AdManager.showLaunchAds(manager, activity, callback);
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111");
    }
}

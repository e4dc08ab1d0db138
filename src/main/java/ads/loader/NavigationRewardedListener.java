/*
 * Retries navigation rewarded-ad caching. Each failure pre-increments the shared attempt counter
 * and calls loadNavigationRewarded again with the same options. Load and close events only print.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class NavigationRewardedListener implements FullAdListener {
    private final AdManager manager;
    private final AdRequestOptions options;
    private final Activity activity;

    public NavigationRewardedListener(Activity activity, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
    }


    @Override
    public void onFullAdLoaded() {
        System.out.println("AHandler.loadNavigationCacheRewardedAds");

    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // Pre-increment so the log and the retry agree on the index; a failure at 2 reports and
        // retries with 3.
        int attempt = ++options.attempt;
        manager.loadNavigationRewarded(activity, this.options);

        Log.d("AHandler","NewEngine loadNavigationCacheRewardedAds onAdFailed "+attempt+" "+network+" msg "+errorMessage);


    }

    @Override
    public void onFullAdClosed() {
        System.out.println("AHandler.onFullAdClosed");
    }
}

/*
 * Retries rewarded ad loads. Each failure bumps the shared attempt counter and calls loadRewarded
 * with the same options and a null third argument. Load and close events only log.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;
import listener.LaunchArgs;

public final class RewardedListener implements FullAdListener {
    private final AdManager manager;

    private final AdRequestOptions options;
    private final Activity activity;

    public RewardedListener(Activity activity, AdManager manager, AdRequestOptions options, LaunchArgs args) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;

    }

    @Override
    public void onFullAdLoaded() {
        Log.d("AHandler","NewEngine  loadRewardedAds onFullAdLoaded");
    }
    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // Incremented before the retry so loadRewarded works from the next index, and the log
        // after reports that new value, e.g. 1 after the first failure.
        this.options.attempt++;
        manager.loadRewarded(activity, options, null);

        Log.d("AHandler","NewEngine  loadRewardedAds onFullAdFailed "+ this.options.attempt + " " + network.name() + " msg " + errorMessage);
    }


    @Override
    public void onFullAdClosed() {
        Log.d("AHandler","NewEngine  loadRewardedAds onFullAdClosed");
    }
}

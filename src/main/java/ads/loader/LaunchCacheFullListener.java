/*
 * Preloads a launch full ad into cache and tells an optional AdLoadCallback when a load succeeds.
 * Each failure pre-increments the shared attempt counter and calls loadLaunchCacheFull again with
 * the same options and callback. The close event only prints.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.AdLoadCallback;
import listener.FullAdListener;

public final class LaunchCacheFullListener implements FullAdListener {
    private final AdRequestOptions options;
    private final AdManager manager;
    private final Activity activity;
    private final AdLoadCallback callback;

    public LaunchCacheFullListener(Activity activity, AdManager manager, AdRequestOptions options, AdLoadCallback callback) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFullAdLoaded() {

        // With a null callback the success is only printed.
        if (callback != null) {
            callback.onAdLoaded();
        }
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // The same incremented value is logged and seen by the retry through the shared options,
        // e.g. 2 after the second failure.
        int attempt = ++this.options.attempt;
        manager.loadLaunchCacheFull(activity, this.options, callback);
        Log.d("AHandler","NewEngine loadLaunchCacheFullAds onAdFailed "+attempt+" "+network+" msg "+errorMessage);

    }

    @Override
    public void onFullAdClosed() {
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
    }
}

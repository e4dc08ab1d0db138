/*
 * Keeps a navigation full ad cached by retrying on failure. Each failure pre-increments the shared
 * attempt counter and calls loadNavigationCacheFull with the same options. Load and close only
 * print to standard output.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class NavigationCacheFullListener implements FullAdListener {
    private final AdManager manager;
    private final AdRequestOptions options;
    private final Activity activity;

    public NavigationCacheFullListener(Activity activity, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
    }


    @Override
    public void onFullAdLoaded() {

        System.out.println("BBB AHandler.onFullAdLoaded");

    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // The pre-incremented value is logged, so the first failure logs 1, the index the retry
        // uses.
        int attempt = ++options.attempt;
        manager.loadNavigationCacheFull(activity, this.options);

        Log.d("AHandler","NewEngine loadNavigationCacheFullAds onAdFailed "+attempt+" "+network+" msg "+errorMessage);

    }

    @Override
    public void onFullAdClosed() {

        System.out.println("BBB AHandler.onFullAdClosed");

    }
}

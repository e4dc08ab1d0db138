/*
 * Retries navigation open-ad caching. Each failure pre-increments the shared attempt counter and
 * calls loadNavigationOpen with the same options. Load and close events only print to standard
 * output.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class NavigationOpenListener implements FullAdListener {
    private final AdManager manager;
    private final AdRequestOptions options;
    private final Activity activity;

    public NavigationOpenListener(Activity activity, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onFullAdLoaded() {

        System.out.println("AHandler.loadNavigationCacheOpenAds");

    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // Incrementing first means the retry and the log both see the next index, e.g. 1 after the
        // first failure.
        int attempt = ++options.attempt;
        manager.loadNavigationOpen(activity, this.options);

        Log.d("AHandler","NewEngine loadNavigationCacheOpenAds onAdFailed "+attempt+" "+network+" msg "+errorMessage);

    }

    @Override
    public void onFullAdClosed() {

        System.out.println("AHandler.onFullAdClosed");

    }
}

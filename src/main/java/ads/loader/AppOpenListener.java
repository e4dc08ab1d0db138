/*
 * Relays app-open ad results to an optional caller callback. On each failure it bumps the attempt
 * count in the shared AdRequestOptions and asks AdManager to load again, passing the same options
 * and callback. Because one options instance is reused, the count carries over from one retry to
 * the next.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class AppOpenListener implements FullAdListener {
    private final Activity activity;
    private final AdManager manager;
    private final FullAdListener callback;
    private final AdRequestOptions options;

    public AppOpenListener(Activity activity, AdManager manager, AdRequestOptions options, FullAdListener callback) {
        this.manager = manager;
        this.callback = callback;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onFullAdLoaded() {
        if (callback != null) {
            callback.onFullAdLoaded();
        }
        Log.d("AHandler","NewEngine  loadAppOpenAds onFullAdLoaded");
    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // Incremented before the retry so loadAppOpen sees the next attempt index; e.g. a first
        // failure at 0 makes it 1.
        this.options.attempt++;
        // The retry starts before the caller hears of the failure, so the caller's onFullAdFailed
        // arrives with the next load already under way.
        manager.loadAppOpen(activity, this.options, callback);
        if (callback != null) {
            callback.onFullAdFailed(network, errorMessage);
        }
        Log.d("AHandler","NewEngine  loadAppOpenAds onFullAdFailed " + this.options.attempt + " " + network.name() + " msg " + errorMessage);
    }

    @Override
    public void onFullAdClosed() {
        if (callback != null) {
            callback.onFullAdClosed();
        }
        Log.d("AHandler","NewEngine  loadAppOpenAds onFullAdClosed");
    }


}

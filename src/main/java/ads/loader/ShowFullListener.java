/*
 * Falls back through full-ad providers while showing. A failure increments the shared attempt
 * counter and calls showFull again with the same options, so the next attempt index is tried. Load
 * and close only log.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class ShowFullListener implements FullAdListener {
    private final Activity activity;
    private final AdManager manager;

    /**
     * Package-private so code in ads.loader can read the attempt state.
     */
    final AdRequestOptions options;

    public ShowFullListener(Activity activity, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onFullAdLoaded() {
        Log.d("AHandler","NewEngine  showFullAds onFullAdLoaded");
    }

    @Override
    public void onFullAdFailed(AdNetwork network, String errorMessage) {
        // Example: a failure at attempt 0 sets 1, and showFull then works from index 1.
        this.options.attempt++;

        manager.showFull(activity, this.options);
        Log.d("AHandler","NewEngine  showFullAds onFullAdFailed " + this.options.attempt + " " + network.name() + " msg " + errorMessage);
    }

    @Override
    public void onFullAdClosed() {
        Log.d("AHandler","NewEngine  showFullAds onFullAdClosed");
    }
}

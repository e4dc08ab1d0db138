/*
 * Retries forced full-screen ad loads. Each failure pre-increments the shared attempt counter and
 * asks AdManager to load again with the same options. Load and close events are ignored.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.FullAdListener;

public final class ForceFullListener implements FullAdListener {
    private final AdManager manager;
    private final AdRequestOptions options;

    private final Activity activity;

    public ForceFullListener(Activity activity, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.options = options;
        this.activity = activity;
    }


    @Override
    public void onFullAdFailed(AdNetwork network, String errorCode) {

        // The pre-increment makes the logged value match the index loadForceFull sees, e.g. 0
        // becomes 1.
        int attempt = ++options.attempt;
        manager.loadForceFull(activity, this.options);
        Log.d("AHandler","NewEngine loadForceFullAds onAdFailed "+attempt+" "+network+" msg "+errorCode);
    }

    @Override
    public void onFullAdLoaded() {
    }

    @Override
    public void onFullAdClosed() {
    }
}

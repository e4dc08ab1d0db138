/*
 * Shows a large banner in the container on success. On failure it advances the shared attempt
 * counter and asks AdManager.loadBannerLarge to try again with the same options. The container is
 * hidden once the counter reaches the size of AppSettings.bannerLargeProviders.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import config.AppSettings;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.AdCallback;

public final class BannerLargeListener implements AdCallback {
    private final ViewGroup container;
    private final AdRequestOptions options;
    private final Activity activity;
    private final AdManager manager;

    public BannerLargeListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View bannerView) {
        // A null container drops the view; removing old children keeps only the newest banner.
        if (container != null) {
            container.removeAllViews();
            container.addView(bannerView);

        }
    }
    @Override
    public void onAdFailed(AdNetwork network, String errorMessage) {
        this.options.attempt++;
        Log.d("AHandler","NewEngine getNewBannerLarge onAdFailed "+ this.options.attempt + " " + network + " msg " + errorMessage);
        // Example: with four providers, the fourth failure sets attempt 4 and hides the container;
        // the reload below still runs.
        if (this.options.attempt >= AppSettings.bannerLargeProviders.size()) {
            container.setVisibility(View.GONE);
        }
        manager.loadBannerLarge(activity, this.options, container);
    }
}

/*
 * Puts a loaded header banner into the container. On failure it moves the shared attempt counter
 * to the next header provider and asks AdManager to load again. When the counter reaches the size
 * of AppSettings.bannerHeaderProviders the container is hidden; the reload is requested either
 * way.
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

public final class BannerHeaderListener implements AdCallback {

    private final Activity activity;
    private final ViewGroup container;
    private final AdRequestOptions options;
    private final AdManager manager;


    public BannerHeaderListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View view) {
        // Clearing first keeps a single banner in the slot; a null container drops the view.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }


    @Override
    public void onAdFailed(AdNetwork provider, String error) {
        options.attempt++;
       Log.d("AHandler","NewEngine getNewBannerHeader onAdFailed "+this.options.attempt+" "+provider+" msg "+error);

        // Example: with two header providers, the second failure gives attempt 2, equal to the
        // size, so the slot is hidden.
        if (options.attempt >= AppSettings.bannerHeaderProviders.size()) {
            container.setVisibility(View.GONE);
        }
        manager.loadBannerHeader(activity, options, container);
    }
}

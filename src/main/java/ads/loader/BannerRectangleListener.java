/*
 * Shows rectangle banners for a non-cached slot and retries through AdLoaderRegistry on failure. A
 * loaded view from any provider other than the mediation entry named in the check is wrapped in a
 * new BannerRactangleCaching, stored on the AdManager and placed in the container. Each failure
 * bumps the shared counter and hands the registry a new listener built on that same counter for
 * the next provider index.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import config.AppSettings;
import model.ProviderEntry;
import engine.app.adshandler.BannerRactangleCaching;
import provider.AdLoaderRegistry;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.AdCallback;

public final class BannerRectangleListener implements AdCallback {
    private final AdManager manager;
    private final AdRequestOptions counter;
    private final ViewGroup container;
    private final Activity activity;

    public BannerRectangleListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions counter) {
        this.manager = manager;
        this.counter = counter;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded(View view) {
        // The lookup uses the current counter, which must still be a valid index into
        // bannerRectangleProviders.
        if (!((ProviderEntry) AppSettings.bannerRectangleProviders.get(counter.attempt)).name.
                equals("ApplovinMax_Mediation_Banner_Rect")) {
            // The manager keeps this wrapper, replacing any earlier cached rectangle.
            manager.bannerRectangle = new BannerRactangleCaching(activity);
            manager.bannerRectangle.removeAllViews();
            manager.bannerRectangle.addView(view);

            // container must be non-null here, as it is used without a check.
            container.removeAllViews();
            container.addView(manager.bannerRectangle);
        }
    }

    @Override
    public void onAdFailed(AdNetwork provider, String errorMessage) {
        counter.attempt++;
        Log.d("AHandler","NewEngine getNewBannerRectangle onAdFailed "+counter.attempt +" "+provider +" msg "+ errorMessage);
        AppSettings.bannerRectangleProviders.size();

        // Retry with the next provider in the list
        AdLoaderRegistry.getInstance().loadBannerRectangle(activity, counter.attempt,
                new BannerRectangleListener(activity, container, manager, counter));
    }
}

/*
 * Handles rectangle-banner results for a cached slot. The provider at the current attempt index
 * decides the path: the mediation entry named in the check goes straight into the container, and
 * any other view is wrapped in a fresh BannerRactangleCaching stored on the AdManager. On failure
 * it advances the shared counter and hides the container once every listed provider has been
 * tried. It then asks AdLoaderRegistry for the next provider with a new listener sharing the same
 * counter and attached flag.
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

public final class BannerRectangleCachedListener implements AdCallback {
    private final AdManager manager;
    private final AdRequestOptions counter;
    private final ViewGroup container;
    private final Activity activity;
    /**
     * When true, a non-mediation view goes only into the manager's wrapper and the container's
     * children are left as they are.
     */
    private final boolean attached;

    public BannerRectangleCachedListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions counter, boolean attached) {
        this.manager = manager;
        this.counter = counter;
        this.container = container;
        this.activity = activity;
        this.attached = attached;
    }

    @Override
    public void onAdLoaded(View view) {
        // counter.attempt must still index the provider that produced this view, so it has to be
        // below bannerRectangleProviders.size(); the cast expects ProviderEntry items in that
        // list.
        if (((ProviderEntry) AppSettings.bannerRectangleProviders.get(counter.attempt)).name.
                equals("ApplovinMax_Mediation_Banner_Rect")) {
            if (container != null) {

                container.removeAllViews();
                container.addView(view);

            }
        } else {
            if (container != null) {
                // Assigning a new wrapper replaces any earlier one, so the manager holds only the
                // latest cached rectangle.
                manager.bannerRectangle = new BannerRactangleCaching(activity);

                manager.bannerRectangle.addView(view);

                if (!attached) {
                    container.removeAllViews();
                    container.addView(manager.bannerRectangle);
                }

            }
        }
    }

    @Override
    public void onAdFailed(AdNetwork provider, String errorMessage) {
        counter.attempt++;

        Log.d("AHandler","NewEngine getNewBannerRectangle onAdFailed "+counter.attempt +" "+provider +" msg "+ errorMessage);
        // Example: with three providers, the third failure sets 3, equal to the size, so the
        // container is hidden.
        if (counter.attempt >= AppSettings.bannerRectangleProviders.size()) {
            container.setVisibility(View.GONE);
        }

        // Retry with the next provider in the list
        AdLoaderRegistry.getInstance().loadBannerRectangle(activity, counter.attempt,
                new BannerRectangleCachedListener(activity, container, manager, counter, attached));

    }
}

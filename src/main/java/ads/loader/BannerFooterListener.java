/*
 * Puts a loaded footer banner into the container. On failure it advances the shared attempt
 * counter and asks AdManager to load the footer again. Once the counter reaches the size of
 * AppSettings.bannerFooterProviders, the splash view is told data is unavailable and the container
 * is hidden; the load call follows in either case.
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
import listener.SplashView;

public final class BannerFooterListener implements AdCallback {
    private final AdManager manager;
    private final ViewGroup container;
    private final AdRequestOptions options;
    private final Activity activity;
    private final SplashView splash;

    public BannerFooterListener(Activity activity, ViewGroup container,
                         AdManager manager, AdRequestOptions options,
                         SplashView splash) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.splash = splash;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View bannerView) {
        // A null container drops the view; otherwise the earlier banner is cleared so only one
        // stays attached.
        if (container != null) {
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    @Override
    public void onAdFailed(AdNetwork provider, String error) {
        options.attempt++;

        Log.d("AHandler","NewEngine getNewBannerFooter onAdFailed "+ this.options.attempt + " provider name " + provider +" msg "+error);
        // Example: with three footer providers, the third failure makes attempt 3, which meets the
        // size, so the splash is notified and the slot hidden.
        if (options.attempt >= AppSettings.bannerFooterProviders.size()) {
            splash.onDataUnavailable();
            container.setVisibility(View.GONE);
        }
        manager.loadBannerFooter(activity, options, container, splash);
    }
}

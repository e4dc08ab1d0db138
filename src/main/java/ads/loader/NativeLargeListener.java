/*
 * Routes large native ad results. A loaded view goes through AdManager.attachView into the
 * container. A failure advances the shared attempt counter, hides the container once
 * AppSettings.nativeLargeProviders is used up, and asks loadNativeLarge to try again.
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

public final class NativeLargeListener implements AdCallback {
    private final Activity activity;
    private final AdManager manager;
    private final ViewGroup container;
    /**
     * Package-private, unlike the other fields, so code in ads.loader can read the attempt state.
     */
    final AdRequestOptions options;

    public NativeLargeListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View adView) {

        Log.d("AHandler ","NewEngine getNewNativeLarge loadNativeLarge "+container+"  "+adView);
        AdManager.attachView(manager, container, adView);
    }

    @Override
    public void onAdFailed(AdNetwork network, String error) {

        options.attempt++;
        Log.d("AHandler ","NewEngine getNewNativeLarge onAdFailed "+options.attempt+" "+network+" msg "+error+"providers list size  "+AppSettings.nativeLargeProviders.size());
        // Example: with three providers, the third failure gives attempt 3 and hides the slot; the
        // retry call below still runs.
        if (options.attempt >= AppSettings.nativeLargeProviders.size()) {
            container.setVisibility(View.GONE);
        }
        manager.loadNativeLarge(activity, options, container);
    }
}

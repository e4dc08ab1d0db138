/*
 * Handles medium native ads. A loaded view is passed to AdManager.attachView for the container. A
 * failure advances the shared attempt counter and calls loadNativeMedium again, hiding the
 * container once the counter reaches the size of AppSettings.nativeProviders.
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

public final class NativeMediumListener implements AdCallback {
    private final ViewGroup container;
    private final AdRequestOptions options;
    private final Activity activity;
    private final AdManager manager;


    public NativeMediumListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View view) {
        // attachView is static, so the manager is passed in explicitly.
        AdManager.attachView(manager, container, view);
    }

    @Override
    public void onAdFailed(AdNetwork network, String errorMessage) {
        this.options.attempt++;
        Log.d("AHandler ","NewEngine getNewNativeMedium onAdFailed "+this.options.attempt+" "+network+" msg "+errorMessage+"   "+ AppSettings.nativeProviders.size());
        // Example: with two native providers, the second failure makes attempt 2 and the container
        // is hidden.
        if (this.options.attempt >= AppSettings.nativeProviders.size()) {
            container.setVisibility(View.GONE);
        }

        manager.loadNativeMedium(activity, this.options, container);
    }
}

/*
 * Handles native rectangle ads. A loaded view goes to AdManager.attachView for the container. A
 * failure advances the shared attempt counter, hides the container once
 * AppSettings.nativeProviders is exhausted, and calls loadNativeRectangle again with the same
 * options.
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

public final class NativeRectangleListener implements AdCallback {
    private final AdManager manager;
    private final Activity activity;
    private final ViewGroup container;
   /**
    * Package-private so code in ads.loader can read how far the attempts have gone.
    */
   final AdRequestOptions options;

    public NativeRectangleListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View rectangleAdView) {
        AdManager.attachView(manager, container, rectangleAdView);
    }

    @Override
    public void onAdFailed(AdNetwork network, String errorMessage) {
        this.options.attempt++;
        Log.d("AHandler ","NewEngine getNewNativeRectangle onAdFailed "+this.options.attempt+" "+network+" msg "+errorMessage);
        // The limit is the shared nativeProviders list; e.g. with three entries the third failure
        // hides the slot.
        if (this.options.attempt >= AppSettings.nativeProviders.size()) {
            container.setVisibility(View.GONE);
        }

        manager.loadNativeRectangle(activity, this.options, container);
    }
}

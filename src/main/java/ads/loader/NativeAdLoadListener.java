package ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import config.AppSettings;
import listener.AdCallback;
import provider.AdLoaderRegistry;
import provider.AdNetwork;
import provider.AdRequestOptions;

/**
 * The splash's progress native: the loaded ad goes into the progress view; failures step through
 * the native providers.
 */
public final class NativeAdLoadListener implements AdCallback {
    private final Activity activity;
    private final ViewGroup container;
    private final AdManager manager;
    private final AdRequestOptions options;

    public NativeAdLoadListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.activity = activity;
        this.container = container;
        this.manager = manager;
        this.options = options;
    }

    @Override
    public void onAdLoaded(View view) {
        AdManager.attachView(manager, container, view);
    }

    @Override
    public void onAdFailed(AdNetwork network, String error) {
        options.attempt++;
        Log.d("AHandler", "NewEngine progress native onAdFailed " + options.attempt + " " + network + " msg " + error);
        if (options.attempt < AppSettings.nativeProviders.size()) {
            AdLoaderRegistry.loadNativeAd(activity, options.attempt, this);
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}

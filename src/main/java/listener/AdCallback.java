package listener;

import android.view.View;

import provider.AdNetwork;

/**
 * Result of loading an ad view (banner, native or in-house).
 */
public interface AdCallback {
    void onAdLoaded(View view);

    void onAdFailed(AdNetwork network, String error);

    default void onError(AdNetwork network, String error) {
        onAdFailed(network, error);
    }
}

/*
 * Wraps an AdsCallback and forwards onComplete to it, doing nothing when the wrapped callback is
 * null.
 */
package ads.loader;

import listener.AdsCallback;

public final class FullAdsCallbackAdapter implements AdsCallback {
    public final AdsCallback callback;

    public FullAdsCallbackAdapter(AdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (callback != null) callback.onComplete();
    }
}

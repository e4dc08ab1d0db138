package ads.loader;

import com.ar.galmetix.engine.FullAdsCallbackImpl;

import callbacks.AdsCallback;
import callbacks.FullAdsListener;

public final class FullAdsCallbackAdapter implements FullAdsListener {
    public final AdsCallback callback;

    public FullAdsCallbackAdapter(AdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        // A null callback is ignored; a non-null one must be a FullAdsCallbackImpl or the cast
        // throws.
        if (callback != null) ((FullAdsCallbackImpl) callback).onComplete();
    }
}

/*
 * Forwards AdMob failures like the other AdMob failure listeners, but is built from a
 * NativeSmallListener stored as an AdCallback. A load error reaches it as ADS_ADMOB with the error
 * message and is ignored when the callback is null.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.loader.NativeSmallListener;
import provider.AdNetwork;
import listener.AdCallback;

public final class AdmobTrackingFailureListener extends AdListener {
    public final AdCallback callback;

    public AdmobTrackingFailureListener(final NativeSmallListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (callback != null) {
            final String message = error.getMessage();
            callback.onAdFailed(AdNetwork.ADS_ADMOB, message);
        }
    }
}

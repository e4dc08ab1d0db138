/*
 * Forwards AdMob load failures for a native rectangle request to its callback, tagged ADS_ADMOB
 * with the error's message. Other events keep the base AdListener behaviour, and a null callback
 * drops the failure.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.loader.NativeRectangleListener;
import provider.AdNetwork;
import listener.AdCallback;

public final class AdmobFailureCallbackListener extends AdListener {
    public final AdCallback callback;

    public AdmobFailureCallbackListener(final NativeRectangleListener callback) {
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

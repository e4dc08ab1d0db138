/*
 * Reports an AdMob load failure to any AdCallback as ADS_ADMOB with the error's message. With a
 * null callback the failure is dropped, and every other event uses the base AdListener.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import provider.AdNetwork;
import listener.AdCallback;

public final class AdmobFailureListener extends AdListener {
    public final AdCallback callback;

    public AdmobFailureListener(final AdCallback callback) {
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

/*
 * Forwards AdMob banner load results for one AdView to an AdCallback. A successful load hands that
 * same AdView to onAdLoaded, and a failure reports the ADS_ADMOB network with the load error's
 * message. Click, close, impression and open events only call the base AdListener.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import listener.AdCallback;
import provider.AdNetwork;

public final class AdmobBannerListener extends AdListener {
    public final AdView adView;
    public final AdCallback callback;

    /**
     * Stores both references unchecked, so the callback must be non-null before any load event
     * arrives.
     */
    public AdmobBannerListener(AdView adView, AdCallback callback) throws Exception {
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        callback.onAdFailed(AdNetwork.ADS_ADMOB, loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        callback.onAdLoaded(adView);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}

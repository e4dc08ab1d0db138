package ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import listener.FullAdListener;

/**
 * Meta Audience Network interstitials: the last one loaded is kept for showing.
 */
public final class FbAdsProvider {
    public InterstitialAd interstitial;

    /** Loads an interstitial for the placement; with show it is shown once it loaded. */
    public void showFullAd(Activity activity, FullAdListener callback, String placement, boolean show) {
        InterstitialAd ad = new InterstitialAd(activity, placement);
        interstitial = ad;
        ad.setAdListener(new FacebookFullAdListener(callback, true));
        ad.loadAd();
    }
}

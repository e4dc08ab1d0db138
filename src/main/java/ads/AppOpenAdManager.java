/*
 * Loads an AdMob app-open ad and keeps at most one of them in appOpenAd. loadAd rejects a missing
 * id and returns early while an ad is still held. Otherwise it starts a portrait load, and its
 * AppOpenLoadCallback stores the result back here.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listener.FullAdListener;
import config.RequestConfigProvider;
import provider.AdNetwork;

public class AppOpenAdManager {

    public static AppOpenAdManager instance = null;
    public AppOpenAd appOpenAd = null;

    public AppOpenAdManager(Context context) {
        MobileAds.initialize(context, new InitCompleteListener());
    }

    public final void loadAd(final Activity activity, final FullAdListener callback, String adId, boolean showOnLoad) {
        // Null or empty fails at once with FULL_OPEN_ADS_ADMOB; the check runs before trim, so an
        // id of only spaces gets past it.
        if (adId == null || adId.equals("")) {
            callback.onFullAdFailed(AdNetwork.FULL_OPEN_ADS_ADMOB, "Id null");
            return;
        }
        adId = adId.trim();
        // Returns without notifying the callback while an ad is held; AppOpenContentCallback
        // clears the field after dismissal or a failed show.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenLoadCallback(this, showOnLoad, callback);
        AdRequest request = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(RequestConfigProvider.getConfiguration());
        AppOpenAd.load(activity, adId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private boolean isAdAvailable() {
        return this.appOpenAd != null;
    }
}

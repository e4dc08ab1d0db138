/*
 * Delivers AppLovin MAX native ads for the medium layout while keeping one live ad in a shared
 * NativeAdHolder. On each load, the ad the holder held before is destroyed through the holder's
 * nativeAdLoader, the new one is recorded, and the rendered view goes to the callback. A load
 * failure reports ADS_APPLOVIN_MAX with the error message.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.loader.NativeMediumListener;
import provider.AdNetwork;
import listener.AdCallback;

public final class AppLovinMediumNativeListener extends MaxNativeAdListener {
    /**
     * Shared with whatever owns nativeAdLoader; its currentAd is the single ad this listener
     * keeps.
     */
    public final NativeAdHolder holder;
    public final AdCallback listener;

    /**
     * The NativeMediumListener is stored as a plain AdCallback, so only onAdLoaded and onAdFailed
     * are used.
     */
    public AppLovinMediumNativeListener(NativeAdHolder holder, NativeMediumListener callback) {
        this.holder = holder;
        this.listener = callback;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "  " + ad.getWaterfall());
        // On the first load currentAd is null and nothing is destroyed; on each later load the old
        // ad is released before it is replaced.
        if (this.holder.currentAd != null) {
            holder.nativeAdLoader.destroy(this.holder.currentAd);
        }
        // Recorded before the callback runs, so code reached from onAdLoaded already sees this ad
        // as current.
        this.holder.currentAd = ad;
        this.listener.onAdLoaded(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + error.getMessage());
        this.listener.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, error.getMessage());
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }
}

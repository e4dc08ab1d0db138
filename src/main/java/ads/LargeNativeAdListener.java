/*
 * Forwards AppLovin MAX large native ad results to a NativeLargeListener and keeps the
 * NativeAdHolder's loaded ad current. On load it destroys the previously held ad through the
 * holder's loader, stores the new one, then passes the rendered view to the listener. On failure
 * it reports the error as an AppLovin MAX failure. Clicks are ignored.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import listener.AdCallback;
import ads.loader.*;
import provider.AdNetwork;

public final class LargeNativeAdListener extends MaxNativeAdListener {

    public final AdCallback listener;
    public final NativeAdHolder owner;

    /**
     * The listener is stored as the plain AdCallback type; only its load and failure methods are
     * used.
     */
    public LargeNativeAdListener(NativeAdHolder nativeAdHolder, NativeLargeListener nativeLargeListener) {
        this.owner = nativeAdHolder;
        this.listener = nativeLargeListener;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        StringBuilder builder = new StringBuilder();
        builder.append("NewEngine showAppLovinNativeLarge mediation ApplovinMax ");
        builder.append(maxAd.getNetworkName());
        builder.append(" ");
        builder.append(maxAd.getNetworkPlacement());
        builder.append("  ");
        builder.append(maxAd.getPlacement());
        builder.append("  ");
        builder.append(maxAd.getFormat());
        builder.append("  ");
        builder.append(maxAd.getWaterfall());
        String str = "AppLovinMax";
        Log.d(str, builder.toString());

        // The old ad is destroyed before the reference is replaced, so the holder keeps at most
        // one live native ad and the previous one is released.
        if (this.owner.loadedAd != null) {
            this.owner.adLoader.destroy(this.owner.loadedAd);
        }
        this.owner.loadedAd = maxAd;
        this.listener.onAdLoaded(maxNativeAdView);

    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        StringBuilder builder = new StringBuilder("NewEngine showAppLovinNativeLarge mediation ApplovinMax ");
        builder.append(maxError.getMessage());
        Log.d("AppLovinMax", builder.toString());
        // The failure goes to the listener regardless of any ad the holder already has, and that
        // ad stays in place.
        this.listener.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, maxError.getMessage());
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {

    }
}

/*
 * Same flow as the large native listener, but for rectangle native ads and a
 * NativeRectangleListener. A successful load destroys the holder's previous ad through its loader,
 * stores the new ad, and hands the rendered view to the listener. A failed load is reported as an
 * AppLovin MAX failure with the SDK's message. Clicks are ignored.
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

public final class RectangleNativeAdListener extends MaxNativeAdListener {

    public final AdCallback listener;
    public final NativeAdHolder owner;

    /**
     * The holder is shared with the code that starts the load, which is how loadedAd and adLoader
     * are reached from this callback.
     */
    public RectangleNativeAdListener(NativeAdHolder nativeAdHolder, NativeRectangleListener nativeRectangleListener) {
        this.owner = nativeAdHolder;
        this.listener = nativeRectangleListener;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        StringBuilder builder = new StringBuilder();
        builder.append("NewEngine showNativeRectangleAds mediation ApplovinMax ");
        builder.append(maxAd.getNetworkName());
        builder.append(" ");
        builder.append(maxAd.getNetworkPlacement());
        builder.append("  ");
        builder.append(maxAd.getPlacement());
        builder.append("  ");
        builder.append(maxAd.getFormat());
        builder.append("  ");
        builder.append(maxAd.getWaterfall());
        Log.d("AppLovinMax", builder.toString());

        // Skipped on the first load, when the holder has no ad yet; afterwards each new ad
        // replaces and destroys the previous one.
        if (this.owner.loadedAd != null) {
            this.owner.adLoader.destroy(this.owner.loadedAd);
        }
        this.owner.loadedAd = maxAd;
        this.listener.onAdLoaded(maxNativeAdView);

    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        StringBuilder builder = new StringBuilder("NewEngine showNativeRectangleAds mediation ApplovinMax ");
        builder.append(maxError.getMessage());
        Log.d("AppLovinMax", builder.toString());
        // The holder keeps whatever ad it already had, so a failed refresh leaves the last loaded
        // ad in place.
        this.listener.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, maxError.getMessage());
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {

    }
}

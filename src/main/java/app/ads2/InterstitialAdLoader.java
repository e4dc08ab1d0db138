/*
 * Loads and shows one Google interstitial: the constructor sets the ad unit from the config,
 * requestAd wires up the listener holder and starts loading, and show plays the ad only after it
 * reports loaded.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcommon.AdAdapterConfig;
import adcommon.AdErrors;
import adcore.AdLoadListener;
import adcore.AdRequest2;
import adquery.AdRequestInfo;

public final class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAd interstitialAd;
    public AdListenerHolder listenerHolder;

    public InterstitialAdLoader(Context context, AdRequestInfo adRequestInfo, AdRequest2 adRequest, AdAdapterConfig errorHandler, ScarInterstitialAdHandler adHandler) {
        super(context, adRequest, adRequestInfo, errorHandler);
        this.interstitialAd = new InterstitialAd(context);
        // adConfig is already set here because the super constructor stored it.
        this.interstitialAd.setAdUnitId(this.adConfig.getAdUnitId());
        this.listenerHolder = new AdListenerHolder(adHandler);
    }

    @Override // adcore.AdLoader
    public final void show(Activity activity) {
        // Calling show before loading finishes reports notLoaded through the error handler instead
        // of showing the ad.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(AdErrors.notLoaded(this.adConfig));
        }
    }

    @Override // app.ads2.BaseAdLoader
    public final void requestAd(AdRequest adRequest, AdLoadListener adLoadListener) {
        // The listener and callback are set before loadAd, so no load event can arrive without
        // them.
        this.interstitialAd.setAdListener(this.listenerHolder.getListener());
        this.listenerHolder.setCallback(adLoadListener);
        this.interstitialAd.loadAd(adRequest);
    }
}

/*
 * Bridges Google Mobile Ads interstitial events to a ScarInterstitialAdHandler: the single
 * AdListener instance forwards open, click, load and close events to adHandler, and on load it
 * also tells the optional AdLoadListener. InterstitialAdLoader installs getListener on its ad and
 * sets the callback before each load, so one holder serves every reload.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcommon.AdHandler;
import adcore.AdLoadListener;

public final class AdListenerHolder {
    public AdHandler adHandler;
    /**
     * Null until setCallback runs; a later setCallback replaces it.
     */
    public AdLoadListener callback;
    public AdListener listener = new AdListener() {

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdOpened() {
            AdListenerHolder.this.adHandler.onAdOpened();
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdClicked() {
            AdListenerHolder.this.adHandler.onAdClicked();
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdLoaded() {
            // The handler hears about the load first, then the load listener does.
            AdListenerHolder.this.adHandler.onAdLoaded();
            if (AdListenerHolder.this.callback != null) {
                AdListenerHolder.this.callback.onAdLoaded();
            }
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdClosed() {
            AdListenerHolder.this.adHandler.onAdClosed();
        }
    };

    public AdListenerHolder(ScarInterstitialAdHandler adHandler2) {
        this.adHandler = adHandler2;
    }

    public final AdListener getListener() {
        return this.listener;
    }

    public final void setCallback(AdLoadListener adLoadListener) {
        this.callback = adLoadListener;
    }
}

// Stand-in for the Appnext SDK (not served; an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;

public final class NativeAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AppnextError("No Ads"));
        });
    }

    /** Never loaded here, so there is no title. */
    public String getAdTitle() {
        return null;
    }
}

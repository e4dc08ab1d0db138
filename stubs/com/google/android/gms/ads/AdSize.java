// Stand-in for the Google Mobile Ads SDK (AdMob), whose served versions lack members the app calls:
// only those members. There is no ad server here: every request answers "no fill" on the main
// looper, so the app's waterfall moves on to its next provider.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width in dp; its height follows the width (50 to 90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}

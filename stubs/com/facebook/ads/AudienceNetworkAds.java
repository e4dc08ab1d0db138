// Stand-in for Meta's Audience Network SDK (an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

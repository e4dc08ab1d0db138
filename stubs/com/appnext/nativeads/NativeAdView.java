// Stand-in for the Appnext SDK (not served; an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

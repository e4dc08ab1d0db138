// Stand-in for the Appnext SDK (not served; an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}

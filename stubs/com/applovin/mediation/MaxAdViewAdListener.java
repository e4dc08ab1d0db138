// Stand-in for the AppLovin MAX SDK (an ad service): only the members the app calls. Every load
// answers "no fill" on the main looper, so the app's waterfall moves on.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

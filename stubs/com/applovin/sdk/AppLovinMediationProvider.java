// Stand-in for the AppLovin MAX SDK (an ad service): only the members the app calls. Every load
// answers "no fill" on the main looper, so the app's waterfall moves on.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}

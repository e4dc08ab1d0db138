package listener;

import provider.AdNetwork;

/**
 * Life of one full-screen ad (interstitial, app open or rewarded).
 */
public interface FullAdListener {
    void onFullAdLoaded();

    void onFullAdFailed(AdNetwork network, String error);

    void onFullAdClosed();
}

/*
 * Lazily creates one shared FullAdsManager using a double-checked lock on the class. It also
 * offers a helper that reports a missing full-ad id.
 */
package ads;

import ads.loader.ShowFullListener;
import provider.AdNetwork;

public final class FullAdsManager {

    public static FullAdsManager instance = null;

    public static FullAdsManager getInstance() {
        if (instance == null) {
            synchronized (FullAdsManager.class) {
                if (instance == null) {
                    instance = new FullAdsManager();
                }
            }
        }
        return instance;
    }

    public static void reportNullFullAdsId(ShowFullListener callback ) {
        // The network is fixed to FULL_ADS_ADMOB_MEDIATION and the message to "FullAds Id null";
        // callback must be non-null.
        callback.onFullAdFailed(AdNetwork.FULL_ADS_ADMOB_MEDIATION, "FullAds Id null");

    }

}

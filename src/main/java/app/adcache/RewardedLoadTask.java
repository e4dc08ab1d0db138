/*
 * Runs one rewarded ad load. When the load reports success, it stores the loader in the adapter's
 * loadedAds map under the request's ad id. ScarAdapter creates one task for each rewarded request.
 */
package app.adcache;

import app.adload.RewardedAdLoader;
import app.admodel.AdLoadListener;
import app.admodel.AdRequest2;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final RewardedAdLoader loader;
    public final AdRequest2 request;

    public RewardedLoadTask(ScarAdapter scarAdapter, RewardedAdLoader rewardedAdLoader, AdRequest2 adRequest2) {
        this.adapter = scarAdapter;
        this.loader = rewardedAdLoader;
        this.request = adRequest2;
    }

    @Override
    public final void run() {
        this.loader.loadAd(new AdLoadListener() {
            @Override  // AdLoadListener
            public final void onAdLoaded() {
                // If onAdLoaded is never called, nothing is stored. Otherwise any loader already
                // stored for this ad id is replaced.
                RewardedLoadTask.this.adapter.loadedAds.put(RewardedLoadTask.this.request.adId, RewardedLoadTask.this.loader);
            }
        });
    }
}

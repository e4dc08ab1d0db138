/*
 * Runs one interstitial ad load. When the load reports success, it stores the loader in the
 * adapter's loadedAds map under the request's ad id. ScarAdapter builds one task for each request
 * and hands it to CoroutineLauncher.
 */
package app.adcache;

import app.adload.InterstitialAdLoader;
import app.admodel.AdLoadListener;
import app.admodel.AdRequest2;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final InterstitialAdLoader loader;
    public final AdRequest2 request;

    public InterstitialLoadTask(ScarAdapter scarAdapter, InterstitialAdLoader interstitialAdLoader, AdRequest2 adRequest2) {
        this.adapter = scarAdapter;
        this.loader = interstitialAdLoader;
        this.request = adRequest2;
    }

    @Override
    public final void run() {
        this.loader.loadAd(new AdLoadListener() {
            @Override  // AdLoadListener
            public final void onAdLoaded() {
                // Only success is handled, and put is keyed by ad id, so a later successful load
                // for the same id replaces the earlier loader.
                InterstitialLoadTask.this.adapter.loadedAds.put(InterstitialLoadTask.this.request.adId, InterstitialLoadTask.this.loader);
            }
        });
    }
}

/*
 * Serves rewarded and interstitial load calls. Each call builds a loader from the request, the
 * adapter config and the cache entry for the request's ad id, then launches a task that records
 * the loader in loadedAds once it loads. The AdCache created in the constructor is also handed to
 * the AdProvider, so both work with one cache object.
 */
package app.adcache;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.adbase.AdAdapterConfig;
import app.adbase.BaseScarAdapter;
import app.adload.InterstitialAdLoader;
import app.adload.RewardedAdLoader;
import app.admodel.AdRequest2;
import app.adstore.AdCache;
import app.adstore.AdProvider;
import app.adstore.CachedAd;
import app.threading.CoroutineLauncher;

public final class ScarAdapter extends BaseScarAdapter {
    public AdCache cache;

    public ScarAdapter(AdAdapterConfig config) {
        super(config);
        // This same AdCache instance is passed to AdProvider below and read by both load methods.
        this.cache = new AdCache(0);
        this.provider = new AdProvider(this.cache);
    }

    @Override
    public final void loadRewardedAd(Context context, AdRequest2 adRequest, ScarRewardedAdHandler adHandler) {
        // The cache entry is looked up by ad id before the loader is built, so the loader receives
        // whatever the cache holds for that id at this moment.
        CachedAd cachedAd = (CachedAd) this.cache.ads.get(adRequest.adId);
        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(context, cachedAd, adRequest, this.config, adHandler);
        CoroutineLauncher.launch(new RewardedLoadTask(this, rewardedAdLoader, adRequest));
    }

    @Override
    public final void loadInterstitialAd(Context context, AdRequest2 adRequest, ScarInterstitialAdHandler adHandler) {
        CachedAd cachedAd = (CachedAd) this.cache.ads.get(adRequest.adId);
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, cachedAd, adRequest, this.config, adHandler);
        CoroutineLauncher.launch(new InterstitialLoadTask(this, interstitialAdLoader, adRequest));
    }
}

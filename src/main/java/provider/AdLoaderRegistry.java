/*
 * Starts one waterfall step by picking the ad network from the prefix of the entry's provider name
 * and handing the caller's callback to that network's own listener. Banner and native loads end
 * with a view or a failure sent to that callback. Full-screen and app-open loads keep the loaded
 * ad in this shared instance so a later show call can display it. Callers choose the entry by
 * index from the AppSettings provider lists. Unknown providers and an offline in-house request
 * fail through a callback posted to the main thread.
 */
package provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

import ads.AdmobFailureCallbackListener;
import ads.AdmobFailureListener;
import ads.AdmobTrackingFailureListener;
import ads.AppLovinBannerListener;
import ads.AppLovinMediumNativeListener;
import ads.AppLovinSmallNativeListener;
import ads.AppOpenAdManager;
import ads.AppOpenContentCallback;
import ads.AppnextAdsHelper;
import ads.AppnextMediumListener;
import ads.AppnextRectangleListener;
import ads.AppnextSmallListener;
import ads.FbAdsProvider;
import ads.FullScreenAdListener;
import ads.InHouseAdConfig;
import ads.InhouseAdHelper;
import ads.InhouseBannerLoader;
import ads.InhouseLoaderListener;
import ads.InhouseNativeRequestCallback;
import ads.InhouseRequestCallback;
import ads.LargeNativeAdListener;
import ads.MediumNativeAdListener;
import ads.NativeAdHolder;
import ads.RectangleNativeAdListener;
import ads.SmallNativeAdListener;
import ads.loader.AppOpenListener;
import ads.loader.BannerFooterListener;
import ads.loader.NativeLargeListener;
import ads.loader.NativeMediumListener;
import ads.loader.NativeRectangleListener;
import ads.loader.NativeSmallListener;
import app.ads.AdRequestManager;
import app.net2.DataResponse;
import config.AppSettings;
import listener.AdCallback;
import listener.FullAdListener;
import model.ProviderEntry;

/**
 * Loads one waterfall step from the provider the config names (AdMob, AppLovin MAX, Appnext,
 * Facebook or the in-house server) through that network's loader, and keeps the full-screen ads
 * it loaded until they are shown. A provider it does not know fails the step.
 */
public final class AdLoaderRegistry {
    /**
     * Created on first use and then shared, so every caller and both static entry points see the
     * same kept ads and loader holders.
     */
    private static AdLoaderRegistry instance;

    /**
     * Passed to the native listeners. ApplovinMax loads store their loader here: small and medium
     * loads go in nativeAdLoader, large and rectangle loads in adLoader. A newer load of the same
     * kind therefore replaces the older reference.
     */
    private final NativeAdHolder nativeAds = new NativeAdHolder();
    /**
     * showKept reads this helper's interstitial field, so whatever ad the helper last stored there
     * is the one shown.
     */
    private final AppnextAdsHelper appnext = new AppnextAdsHelper();
    /**
     * Same role as the Appnext helper: loadFull hands it the load and showKept checks and shows
     * its interstitial field.
     */
    private final FbAdsProvider facebook = new FbAdsProvider();
    /**
     * Keyed by ad unit id, so loading the same id again replaces the earlier ad; nothing here
     * removes entries.
     */
    private final Map<String, MaxInterstitialAd> maxInterstitials = new HashMap<>();
    /**
     * Stays null until the first Admob app-open load, then is reused; while it is null,
     * showAppOpen does nothing.
     */
    private AppOpenAdManager appOpen;
    /**
     * Unit id of the most recent app-open load, passed to the content callback when the ad is
     * shown.
     */
    private String appOpenId;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static AdLoaderRegistry getInstance() {
        if (instance == null) {
            instance = new AdLoaderRegistry();
        }
        return instance;
    }

    /**
     * This is a prefix test, so "AdmobCollapsible" counts as "Admob". A null name matches no
     * network and ends in the caller's unknown-provider branch.
     */
    private static boolean is(ProviderEntry entry, String network) {
        return entry.name != null && entry.name.startsWith(network);
    }

    /**
     * Posting to the main looper makes the failure arrive on the main thread after the current
     * load call has returned; the reported network is ADS_ADMOB.
     */
    private static void fail(AdCallback callback, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailed(AdNetwork.ADS_ADMOB, message));
    }

    /**
     * Same posting for full-screen listeners, which report FULL_ADS_ADMOB_MEDIATION as the
     * network.
     */
    private static void fail(FullAdListener callback, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFullAdFailed(AdNetwork.FULL_ADS_ADMOB_MEDIATION, message));
    }

    /**
     * Only Admob, ApplovinMax and Inhouse entries load a banner here; any other name fails the
     * step.
     */
    public void loadBanner(Activity activity, ProviderEntry entry, AdCallback callback) {
        if (is(entry, "Admob")) {
            ads.AdManager.getInstance(activity);
            // Example: "AdmobCollapsible" passes the Admob prefix test and contains "Collapsible",
            // so it loads a collapsible banner, while "AdmobBanner" loads a normal one.
            if (entry.name.contains("Collapsible")) {
                ads.AdManager.loadCollapsibleBanner(activity, entry.id, callback);
            } else {
                ads.AdManager.loadBanner(activity, entry.id, callback);
            }
        } else if (is(entry, "ApplovinMax")) {
            MaxAdView adView = new MaxAdView(entry.id, activity);
            // Setting the listener or loading can throw, and that failure goes to the callback at
            // once on the calling thread rather than being posted.
            try {
                adView.setListener(new AppLovinBannerListener(adView, callback));
                adView.loadAd();
            } catch (Exception e) {
                callback.onAdFailed(AdNetwork.ADS_APPLOVIN_MAX, e.getMessage());
            }
        } else if (is(entry, "Inhouse")) {
            loadInhouse(activity, entry, callback);
        } else {
            fail(callback, "unknown banner provider " + entry.name);
        }
    }

    /**
     * The in-house server's ad for the placement the entry names, rendered into its own layout by
     * the flow of its slot: large native, footer banner, other natives, other banners.
     */
    private void loadInhouse(Activity activity, ProviderEntry entry, AdCallback callback) {
        // A fresh vertical layout for each request; the chosen loader renders the server's ad into
        // it at full width and wrapped height.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        app.ads.AdCallback loader;
        // The first matching listener type wins: large native comes before footer banner, which
        // comes before the other natives. Any other callback is handled as a plain banner.
        if (callback instanceof NativeLargeListener) {
            loader = new InhouseRequestCallback(new InhouseAdHelper(), activity, layout, params, (NativeLargeListener) callback);
        } else if (callback instanceof BannerFooterListener) {
            loader = new InhouseNativeRequestCallback(new InhouseAdHelper(), activity, layout, params, (BannerFooterListener) callback);
        } else if (callback instanceof NativeSmallListener || callback instanceof NativeMediumListener || callback instanceof NativeRectangleListener) {
            loader = new InhouseLoaderListener(new InhouseAdHelper(), activity, layout, params, callback);
        } else {
            loader = new InhouseBannerLoader(new InHouseAdConfig(), activity, layout, params, callback);
        }
        // The placement sent to the server is the entry's id.
        AdRequestManager request = new AdRequestManager(activity, loader, 4);
        request.setPlacement(entry.id);
        // When there is no network, no request is made and the callback still hears a posted
        // ADS_INHOUSE failure.
        if (request.isNetworkAvailable()) {
            request.requestInhouseAd(new DataResponse());
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailed(AdNetwork.ADS_INHOUSE, "no network"));
        }
    }

    /**
     * An index at or past the list size loads nothing and calls no callback.
     */
    public void loadBannerRectangle(Activity activity, int index, AdCallback callback) {
        if (index < AppSettings.bannerRectangleProviders.size()) {
            loadBanner(activity, AppSettings.bannerRectangleProviders.get(index), callback);
        }
    }

    /** A native ad for the slot whose waterfall listener is given (small, medium, large, rectangle). */
    public void loadNative(Activity activity, ProviderEntry entry, AdCallback callback) {
        // Inhouse is checked before the networks; the slot's renderer is then chosen inside
        // loadInhouse.
        if (is(entry, "Inhouse")) {
            loadInhouse(activity, entry, callback);
        } else if (is(entry, "Admob")) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, entry.id);
            // Small slots get their own native listener and a tracking failure listener. Rectangle
            // and all remaining slots share MediumNativeAdListener, each with a different failure
            // listener.
            if (callback instanceof NativeSmallListener) {
                builder.forNativeAd(new SmallNativeAdListener(nativeAds, activity, (NativeSmallListener) callback))
                        .withAdListener(new AdmobTrackingFailureListener((NativeSmallListener) callback));
            } else if (callback instanceof NativeRectangleListener) {
                builder.forNativeAd(new MediumNativeAdListener(nativeAds, activity, callback))
                        .withAdListener(new AdmobFailureCallbackListener((NativeRectangleListener) callback));
            } else {
                builder.forNativeAd(new MediumNativeAdListener(nativeAds, activity, callback))
                        .withAdListener(new AdmobFailureListener(callback));
            }
            // Each load builds a new AdLoader and a plain AdRequest with no extras.
            builder.build().loadAd(new AdRequest.Builder().build());
        } else if (is(entry, "ApplovinMax")) {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(entry.id, activity);
            // The slot type decides which holder field keeps the loader, as described at
            // nativeAds.
            if (callback instanceof NativeSmallListener) {
                nativeAds.nativeAdLoader = loader;
                loader.setNativeAdListener(new AppLovinSmallNativeListener(nativeAds, (NativeSmallListener) callback));
            } else if (callback instanceof NativeMediumListener) {
                nativeAds.nativeAdLoader = loader;
                loader.setNativeAdListener(new AppLovinMediumNativeListener(nativeAds, (NativeMediumListener) callback));
            } else if (callback instanceof NativeLargeListener) {
                nativeAds.adLoader = loader;
                loader.setNativeAdListener(new LargeNativeAdListener(nativeAds, (NativeLargeListener) callback));
            } else {
                nativeAds.adLoader = loader;
                loader.setNativeAdListener(new RectangleNativeAdListener(nativeAds, (NativeRectangleListener) callback));
            }
            loader.loadAd();
        } else if (is(entry, "Appnext") && !(callback instanceof NativeLargeListener)) {
            com.appnext.nativeads.NativeAd ad = new com.appnext.nativeads.NativeAd(activity, entry.id);
            if (callback instanceof NativeSmallListener) {
                ad.setAdListener(new AppnextSmallListener(appnext, activity, (NativeSmallListener) callback));
            } else if (callback instanceof NativeMediumListener) {
                ad.setAdListener(new AppnextMediumListener(appnext, activity, (NativeMediumListener) callback));
            } else {
                ad.setAdListener(new AppnextRectangleListener(appnext, activity, (NativeRectangleListener) callback));
            }
            ad.loadAd();
        } else {
            fail(callback, "unknown native provider " + entry.name);
        }
    }

    /** The splash's progress native: a rectangle native from the native list. */
    public static void loadNativeAd(Activity activity, int index, AdCallback callback) {
        // An index at or past the native list size loads nothing and calls no callback.
        if (index < AppSettings.nativeProviders.size()) {
            getInstance().loadNative(activity, AppSettings.nativeProviders.get(index), callback);
        }
    }

    /** Loads a full-screen ad and keeps it; the listener hears that it loaded, failed or closed. */
    public void loadFull(Activity activity, ProviderEntry entry, FullAdListener callback) {
        // Only ApplovinMax, Facebook and Appnext entries are handled, so an Admob entry fails here
        // as unknown.
        if (is(entry, "ApplovinMax")) {
            MaxInterstitialAd ad = new MaxInterstitialAd(entry.id, activity);
            // If setting the listener throws, the failure is posted and the ad is neither kept nor
            // loaded.
            try {
                ad.setListener(new FullScreenAdListener(ad, callback, true));
            } catch (Exception e) {
                fail(callback, e.getMessage());
                return;
            }
            // The ad is kept under its unit id before loading starts, so showKept can find it once
            // it is ready.
            maxInterstitials.put(entry.id, ad);
            ad.loadAd();
        } else if (is(entry, "Facebook")) {
            facebook.showFullAd(activity, callback, entry.id, false);
        } else if (is(entry, "Appnext")) {
            appnext.loadFullAd(activity, entry.id, callback, true, false);
        } else {
            fail(callback, "unknown full ads provider " + entry.name);
        }
    }

    /** Shows the provider's kept full-screen ad, or loads one and shows it once it is there. */
    public void showFull(Activity activity, ProviderEntry entry, FullAdListener callback) {
        // Example: the first call for an ApplovinMax id finds no ready ad and calls loadFull. When
        // the ad loads, the wrapper's showKept finds it ready and shows it, and only then is the
        // caller told it loaded. Its close later arrives through onFullAdClosed.
        if (!showKept(entry)) {
            loadFull(activity, entry, new FullAdListener() {
                @Override
                public void onFullAdLoaded() {
                    showKept(entry);
                    callback.onFullAdLoaded();
                }

                @Override
                public void onFullAdFailed(AdNetwork network, String error) {
                    callback.onFullAdFailed(network, error);
                }

                @Override
                public void onFullAdClosed() {
                    callback.onFullAdClosed();
                }
            });
        }
    }

    /**
     * Returns true when the named network's kept ad was ready and shown; for Facebook it returns
     * the result of show() itself. Ads that are not ready, and any other provider, give false.
     */
    private boolean showKept(ProviderEntry entry) {
        if (is(entry, "ApplovinMax")) {
            MaxInterstitialAd ad = maxInterstitials.get(entry.id);
            if (ad != null && ad.isReady()) {
                ad.showAd();
                return true;
            }
        } else if (is(entry, "Facebook")) {
            if (facebook.interstitial != null && facebook.interstitial.isAdLoaded()) {
                return facebook.interstitial.show();
            }
        } else if (is(entry, "Appnext")) {
            if (appnext.interstitial != null && appnext.interstitial.isAdLoaded()) {
                appnext.interstitial.showAd();
                return true;
            }
        }
        return false;
    }

    /** Caches the app-open ad; failures are reported so the waterfall moves on. */
    public void loadAppOpen(Activity activity, ProviderEntry entry, FullAdListener callback) {
        // Only Admob entries can load an app-open ad; every other name fails the step.
        if (is(entry, "Admob")) {
            // One manager is built once and reused, while appOpenId is updated to each newly
            // loaded entry.
            if (appOpen == null) {
                appOpen = new AppOpenAdManager(activity);
            }
            appOpenId = entry.id;
            appOpen.loadAd(activity, callback, entry.id, true);
        } else {
            fail(callback, "unknown app open provider " + entry.name);
        }
    }

    /** Shows the cached app-open ad, if one is there; it is reloaded once dismissed. */
    public void showAppOpen(Activity activity, AppOpenListener callback) {
        // With no cached ad this returns without calling the listener.
        if (appOpen != null && appOpen.appOpenAd != null) {
            // The content callback is set just before showing, carrying the manager, the listener
            // and the latest unit id.
            appOpen.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(appOpen, callback, activity, appOpenId));
            appOpen.appOpenAd.show(activity);
        }
    }
}

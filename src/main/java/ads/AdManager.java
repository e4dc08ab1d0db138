/*
 * Loads AdMob banner ads into new AdView instances and reports the outcome to an AdCallback. It
 * also holds a lazily created singleton whose constructor starts Mobile Ads SDK initialization.
 * Both loaders follow the same path: reject an empty unit id, build the view, size it as an
 * anchored adaptive banner for the screen width in dp, apply the request configuration from
 * RequestConfigProvider, attach an AdmobBannerListener, then load. The collapsible variant differs
 * only in adding a network-extras bundle to the request. The static loaders never go through the
 * singleton, so nothing in this class makes initialization run before a load.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.RequestConfigProvider;
import listener.AdCallback;
import provider.AdNetwork;

public final class AdManager {
    /**
     * Completion callback for MobileAds.initialize. It ignores the initialization status, so
     * callers get no signal when setup finishes.
     */
    public static final class InitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }

    /**
     * Set by getInstance on its first call. It is public, so other code can read or replace it.
     */
    public static AdManager instance;

    public AdManager(Context context) {
        MobileAds.initialize(context, new InitListener());
    }

    public static void loadBanner(Activity activity, String str, AdCallback adCallback) {
        AdNetwork adNetwork = AdNetwork.ADS_ADMOB;
        // A null or empty unit id fails at once through the callback, and no view is created.
        if (str == null || str.equals("")) {
            adCallback.onAdFailed(adNetwork, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(str);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp is pixels divided by density. For example, 1080 px at density 2.625 gives
        // 411 dp, which the SDK turns into an anchored adaptive banner size for the current
        // orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        AdRequest build = new AdRequest.Builder().build();
        // The configuration is applied globally before every load, so the provider's current
        // configuration affects this request and any later ones.
        MobileAds.setRequestConfiguration(RequestConfigProvider.getConfiguration());
        try {
            adView.setAdListener(new AdmobBannerListener(adView, adCallback));
            adView.loadAd(build);
        } catch (Exception e) {
            adCallback.onAdFailed(adNetwork, e.getMessage());
            e.printStackTrace();
        }
    }

    public static void loadCollapsibleBanner(Activity activity, String str, AdCallback adCallback) {
        AdNetwork adNetwork = AdNetwork.ADS_ADMOB;
        if (str == null || str.equals("")) {
            adCallback.onAdFailed(adNetwork, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(str);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        Bundle bundle = new Bundle();
        // The collapsible extra with value bottom is handed to the AdMob adapter to request a
        // collapsible banner anchored at the bottom.
        bundle.putString("collapsible", "bottom");
        AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        MobileAds.setRequestConfiguration(RequestConfigProvider.getConfiguration());
        try {
            adView.setAdListener(new AdmobBannerListener(adView, adCallback));
            adView.loadAd(build);
        } catch (Exception e) {
            adCallback.onAdFailed(adNetwork, e.getMessage());
            e.printStackTrace();
        }
    }

    public static AdManager getInstance(Context context) {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each building one. The first
        // caller's context is the one used.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
        return instance;
    }
}

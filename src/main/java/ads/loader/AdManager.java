package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import config.AppSettings;
import engine.app.adshandler.BannerRactangleCaching;
import engine.app.campaign.utils.AdPromptActivity;
import engine.app.campaign.utils.FullAdsInfoActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import listener.AdLoadCallback;
import listener.AdsCallback;
import listener.FullAdListener;
import listener.LaunchArgs;
import listener.SplashView;
import model.ProviderEntry;
import provider.AdLoaderRegistry;
import provider.AdRequestOptions;

/**
 * The engine's ads facade. Each slot runs a waterfall over the provider list of the config: the
 * listener of a step raises the options' attempt on failure and calls the load method again, which
 * stops once every provider was tried.
 */
public final class AdManager {
    private static AdManager instance;

    /** False asks the next return to the app to skip the app-open ad (set before leaving it). */
    public static boolean showAdOnResume = true;

    public ViewGroup progressView;
    public RateDialog rateDialog;
    public BannerRactangleCaching bannerRectangle;

    /** Full-ad requests since the last navigation ad, counted against fullAdsNavigation. */
    private int navigationCount;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** The provider of this step, or null once the list is used up. */
    private static ProviderEntry step(List<ProviderEntry> providers, AdRequestOptions options) {
        return options.attempt < providers.size() ? providers.get(options.attempt) : null;
    }

    private static LinearLayout slot(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setGravity(Gravity.CENTER);
        return container;
    }

    // ---- views for the screens ----

    /** A header banner slot; it hides itself when no provider fills it. */
    public View getBannerView(Activity activity) {
        LinearLayout container = slot(activity);
        if (!AppSettings.isPremium(activity)) {
            loadBannerHeader(activity, new AdRequestOptions(), container);
        } else {
            container.setVisibility(View.GONE);
        }
        return container;
    }

    /** A footer banner slot whose screen waits on it; told when every provider failed. */
    public View getBannerView(Activity activity, SplashView splash) {
        LinearLayout container = slot(activity);
        if (!AppSettings.isPremium(activity)) {
            loadBannerFooter(activity, new AdRequestOptions(), container, splash);
        } else {
            container.setVisibility(View.GONE);
            splash.onDataUnavailable();
        }
        return container;
    }

    public View getNativeMedium(Activity activity) {
        LinearLayout container = slot(activity);
        if (!AppSettings.isPremium(activity)) loadNativeMedium(activity, new AdRequestOptions(), container);
        else container.setVisibility(View.GONE);
        return container;
    }

    public View getNativeLarge(Activity activity) {
        LinearLayout container = slot(activity);
        if (!AppSettings.isPremium(activity)) loadNativeLarge(activity, new AdRequestOptions(), container);
        else container.setVisibility(View.GONE);
        return container;
    }

    public View getNativeRectangle(Activity activity) {
        LinearLayout container = slot(activity);
        if (!AppSettings.isPremium(activity)) loadNativeRectangle(activity, new AdRequestOptions(), container);
        else container.setVisibility(View.GONE);
        return container;
    }

    public int getDimension(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /** Puts a loaded native view into its slot, replacing what was there. */
    public static void attachView(AdManager manager, ViewGroup container, View view) {
        if (container != null) {
            container.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
    }

    // ---- waterfalls ----

    public void loadBannerHeader(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.bannerHeaderProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadBanner(activity, entry, new BannerHeaderListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadBannerFooter(Activity activity, AdRequestOptions options, ViewGroup container, SplashView splash) {
        ProviderEntry entry = step(AppSettings.bannerFooterProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadBanner(activity, entry, new BannerFooterListener(activity, container, this, options, splash));
        } else if (options.attempt == 0) {
            // An empty list: nothing to wait for.
            container.setVisibility(View.GONE);
            splash.onDataUnavailable();
        }
    }

    public void loadBannerLarge(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.bannerLargeProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadBanner(activity, entry, new BannerLargeListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadNativeSmall(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.nativeProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadNative(activity, entry, new NativeSmallListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadNativeMedium(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.nativeProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadNative(activity, entry, new NativeMediumListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadNativeLarge(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.nativeLargeProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadNative(activity, entry, new NativeLargeListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void loadNativeRectangle(Activity activity, AdRequestOptions options, ViewGroup container) {
        ProviderEntry entry = step(AppSettings.nativeProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadNative(activity, entry, new NativeRectangleListener(activity, container, this, options));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /** Caches a full ad for a later navigation. */
    public void loadFullAds(Activity activity, AdRequestOptions options) {
        loadNavigationCacheFull(activity, options);
    }

    public void loadNavigationCacheFull(Activity activity, AdRequestOptions options) {
        ProviderEntry entry = step(AppSettings.fullProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadFull(activity, entry, new NavigationCacheFullListener(activity, this, options));
        }
    }

    public void loadLaunchCacheFull(Activity activity, AdRequestOptions options, AdLoadCallback callback) {
        ProviderEntry entry = step(AppSettings.fullProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadFull(activity, entry, new LaunchCacheFullListener(activity, this, options, callback));
        } else if (callback != null) {
            callback.onAdFailed();
        }
    }

    /** Loads the next full ad and shows it as soon as it is there. */
    public void loadForceFull(Activity activity, AdRequestOptions options) {
        ProviderEntry entry = step(AppSettings.fullProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().showFull(activity, entry, new ForceFullListener(activity, this, options));
        }
    }

    /** Shows a cached full ad, or loads and shows one, stepping through the providers. */
    public void showFull(Activity activity, AdRequestOptions options) {
        ProviderEntry entry = step(AppSettings.fullProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().showFull(activity, entry, new ShowFullListener(activity, this, options));
        }
    }

    public void loadFullAdsOnLaunch(Activity activity, AdRequestOptions options, AdsCallback callback) {
        ProviderEntry entry = step(AppSettings.fullProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().showFull(activity, entry, new FullAdsOnLaunchListener(activity, this, options, callback));
        } else {
            showLaunchAds(this, activity, callback);
        }
    }

    /** The launch full-ad flow is over: the caller goes on. */
    public static void showLaunchAds(AdManager manager, Activity activity, AdsCallback callback) {
        new FullAdsCallbackAdapter(callback).onComplete();
    }

    public void loadAppOpen(Activity activity, AdRequestOptions options, FullAdListener callback) {
        ProviderEntry entry = step(AppSettings.appOpenProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadAppOpen(activity, entry, new AppOpenListener(activity, this, options, callback));
        }
    }

    /** Caches the app-open ad shown when the user comes back to the app. */
    public void loadNavigationOpen(Activity activity, AdRequestOptions options) {
        ProviderEntry entry = step(AppSettings.appOpenProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadAppOpen(activity, entry, new NavigationOpenListener(activity, this, options));
        }
    }

    public void loadNavigationRewarded(Activity activity, AdRequestOptions options) {
        ProviderEntry entry = step(AppSettings.rewardedProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().loadFull(activity, entry, new NavigationRewardedListener(activity, this, options));
        }
    }

    public void loadRewarded(Activity activity, AdRequestOptions options, LaunchArgs args) {
        ProviderEntry entry = step(AppSettings.rewardedProviders, options);
        if (entry != null) {
            AdLoaderRegistry.getInstance().showFull(activity, entry, new RewardedListener(activity, this, options, args));
        }
    }

    // ---- full ads for the screens ----

    /**
     * A full ad between screens: with force it is shown now, else every fullAdsNavigation-th
     * call shows one.
     */
    public void showFullAds(Activity activity, boolean force) {
        if (activity == null || AppSettings.isPremium(activity)) {
            return;
        }
        if (force) {
            loadForceFull(activity, new AdRequestOptions());
            return;
        }
        navigationCount++;
        int every = Math.max(1, ads.AppPromoHelper.parseInt(AppSettings.fullAdsNavigation));
        if (navigationCount >= every) {
            navigationCount = 0;
            showFull(activity, new AdRequestOptions());
        }
    }

    public void showFullAds(Activity activity, AdRequestOptions options) {
        showFull(activity, options);
    }

    /** The launch full ad; the callback runs once it is closed or none could be shown. */
    public void showFullAds(Activity activity, AdRequestOptions options, AdsCallback callback) {
        loadFullAdsOnLaunch(activity, options, callback);
    }

    /** The rewarded ad, over an info page that tells what it is for. */
    public void showRewardedAd(Activity activity, AdRequestOptions options, LaunchArgs args) {
        activity.startActivity(new Intent(activity, FullAdsInfoActivity.class)
                .putExtra("_header", activity.getString(R.string.engine_rewarded_header))
                .putExtra("_footer", activity.getString(R.string.engine_rewarded_footer)));
        loadRewarded(activity, options, args);
    }

    /** Starts caching the app-open, navigation and rewarded ads once the main screen is up. */
    public void initAds(Activity activity) {
        if (AppSettings.isPremium(activity)) {
            return;
        }
        loadNavigationOpen(activity, new AdRequestOptions());
        loadNavigationRewarded(activity, new AdRequestOptions());
    }

    /** Shows the cached app-open ad when the user returns, unless the app asked to skip it once. */
    public void showAppOpen(Activity activity) {
        if (!showAdOnResume) {
            showAdOnResume = true;
            return;
        }
        if (!AppSettings.isPremium(activity)) {
            AdLoaderRegistry.getInstance().showAppOpen(activity, new AppOpenListener(activity, this, new AdRequestOptions(), null));
        }
    }

    /** A screen opened from a notification or promo link: no app-open ad over it. */
    public static void handleNewIntent(Activity activity) {
        showAdOnResume = false;
    }

    // ---- prompts ----

    /** Back on the main screen: the exit prompt, with an ad, asks before leaving. */
    public void showExitPrompt(View root, Activity activity) {
        activity.startActivity(new Intent(activity, ExitAdsType2Activity.class));
    }

    /** The cross promotion prompt with the campaign's ad. */
    public static void showCrossPromotion(Activity activity) {
        if (AppSettings.isPremium(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, AdPromptActivity.class)
                .putExtra("_header", AppSettings.headerText)
                .putExtra("_footer", AppSettings.subtitleText)
                .putExtra("_is_icon", true));
    }

    /** The remove-ads (billing) page, opened for the given page id. */
    public static void showRemoveAds(Context context, String pageId) {
        if (context == null) {
            return;
        }
        Log.d("AHandler", "NewEngine showRemoveAds " + pageId);
        Intent intent = new Intent().setClassName(context, "engine.app.inapp.BillingListActivityGrid")
                .putExtra("Billing_PageId", pageId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Drops the views kept between screens. */
    public static void destroy() {
        AdManager manager = getInstance();
        manager.bannerRectangle = null;
        manager.progressView = null;
    }
}

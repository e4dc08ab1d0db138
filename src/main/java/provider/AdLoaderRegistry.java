package provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import config.AppSettings;
import listener.AdCallback;
import listener.FullAdListener;
import model.ProviderEntry;

/**
 * Loads one waterfall step from the provider the config names, through that network's loader.
 */
public final class AdLoaderRegistry {
    public static final int SMALL = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;
    public static final int RECTANGLE = 3;

    private static AdLoaderRegistry instance;

    public static AdLoaderRegistry getInstance() {
        if (instance == null) {
            instance = new AdLoaderRegistry();
        }
        return instance;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void fail(AdCallback callback, AdNetwork network, String message) {
        MAIN.post(() -> callback.onAdFailed(network, message));
    }

    private static void fail(FullAdListener callback, AdNetwork network, String message) {
        MAIN.post(() -> callback.onFullAdFailed(network, message));
    }

    public void loadBanner(Activity activity, ProviderEntry entry, AdCallback callback) {
        fail(callback, AdNetwork.ADS_ADMOB, "no fill " + entry.name);
    }

    public void loadBannerRectangle(Activity activity, int index, AdCallback callback) {
        if (index < AppSettings.bannerRectangleProviders.size()) {
            loadBanner(activity, AppSettings.bannerRectangleProviders.get(index), callback);
        }
    }

    public void loadNative(Activity activity, ProviderEntry entry, int size, AdCallback callback) {
        fail(callback, AdNetwork.ADS_ADMOB, "no fill " + entry.name);
    }

    /** The splash's progress native: a rectangle native from the native list. */
    public static void loadNativeAd(Activity activity, int index, AdCallback callback) {
        if (index < AppSettings.nativeProviders.size()) {
            getInstance().loadNative(activity, AppSettings.nativeProviders.get(index), RECTANGLE, callback);
        }
    }

    public void loadFull(Activity activity, ProviderEntry entry, FullAdListener callback) {
        fail(callback, AdNetwork.FULL_ADS_ADMOB_MEDIATION, "no fill " + entry.name);
    }

    public void showFull(Activity activity, ProviderEntry entry, FullAdListener callback) {
        fail(callback, AdNetwork.FULL_ADS_ADMOB_MEDIATION, "no fill " + entry.name);
    }

    public void loadAppOpen(Activity activity, ProviderEntry entry, FullAdListener callback) {
        fail(callback, AdNetwork.FULL_OPEN_ADS_ADMOB, "no fill " + entry.name);
    }

    public void showAppOpen(Activity activity, FullAdListener callback) {
    }
}

package listener;

/**
 * Tells the splash whether the launch full ad finished caching.
 */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFailed();
}

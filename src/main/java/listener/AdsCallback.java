package listener;

/**
 * Called once a full ad flow is over (shown and closed, or nothing to show).
 */
public interface AdsCallback {
    void onComplete();
}

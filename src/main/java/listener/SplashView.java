package listener;

/**
 * A screen waiting on its banner slot: told when an ad is there and when every provider failed.
 */
public interface SplashView {
    void onDataAvailable();

    void onDataUnavailable();
}

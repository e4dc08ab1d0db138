package app.listeners;

import com.ar.galmetix.activity.SplashActivity;

/**
 * Posted after the splash's data check: moves past the splash the same way its reveal does, so
 * whichever of the two runs first decides and the other changes nothing.
 */
public final class SplashNavigationRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showButtonAfterAdsLoad(true);
    }
}

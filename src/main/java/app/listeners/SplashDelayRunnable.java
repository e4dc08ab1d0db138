/*
 * Wraps the splash activity so that its launchApp() can be queued and run later as a Runnable.
 */
package app.listeners;

import com.ar.galmetix.activity.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.launchApp();
    }
}

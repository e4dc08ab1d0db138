/*
 * Runs when the splash timer ends and marks the timer as finished. It then either shows an ad that
 * has already loaded or, when no ad is loaded, opens the next screen. In each case it removes the
 * matching pending callback from that Handler. Both branches also require the activity's
 * canProceed flag.
 */
package app.listeners;

import android.os.Handler;
import android.view.KeyEvent;

import com.ar.galmetix.activity.SplashActivity;

import app.ui.PrefsEditor;

public final class SplashTimeoutRunnable implements Runnable {
    public final KeyEvent.Callback callback;

    public SplashTimeoutRunnable(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        SplashActivity activity = (SplashActivity) callback;
        // Set first, so the timer counts as finished even when neither branch below runs, for
        // example when canProceed is false.
        activity.timerFinished = true;
        PrefsEditor adLoader = activity.adLoader;
        if (adLoader != null && adLoader.isLoaded() && activity.canProceed) {
            activity.showLoadedAd(true);
            try {
                Handler adHandler = activity.adHandler;
                if (adHandler != null) {
                    adHandler.removeCallbacks(activity.adRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsEditor currentLoader = activity.adLoader;
        Boolean loaded = currentLoader != null ? currentLoader.isLoaded() : null;
        // A missing loader counts as no ad being ready
        if ((loaded == null || !loaded) && activity.canProceed) {
            activity.openNextScreen();
            try {
                Handler splashHandler = activity.splashHandler;
                if (splashHandler != null) {
                    splashHandler.removeCallbacks(activity.splashRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

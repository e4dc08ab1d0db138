/*
 * Wraps AdManager.initAds for one activity in a Runnable, so initialization can be posted and run
 * later.
 */
package ads.loader;

import android.app.Activity;

public final class InitRunnable implements Runnable {
    private final AdManager manager;

    private final Activity activity;

    public InitRunnable(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.initAds(activity);
    }
}

package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.loader.AdManager;

/**
 * The engine's application base: when the user comes back to the app, the cached app-open ad is
 * shown (unless the app asked to skip it once).
 */
public class EngineAppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;
    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            AdManager.getInstance().showAppOpen(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

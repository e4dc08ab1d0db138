package app.tasks;

import android.app.Activity;

import ads.loader.AdManager;
import listener.AdLoadCallback;
import provider.AdRequestOptions;

/**
 * Engine work run a while after the config is in: kind 2 caches the launch full ad and tells the
 * splash when it is ready or every provider failed.
 */
public final class DelayedTask implements Runnable {
    public final AdManager owner;
    public final int kind;
    public final Activity activity;
    public final AdLoadCallback callback;

    public DelayedTask(AdManager owner, int kind, Activity activity, AdLoadCallback callback) {
        this.owner = owner;
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 2) {
            owner.loadLaunchCacheFull(activity, new AdRequestOptions(), callback);
        }
    }
}

/*
 * Defers ad loading when a start event fires. onStart builds a DelayedTask with the owning
 * AdManager, the activity and the load callback, then posts it four seconds later through a
 * Handler bound to the calling thread's Looper.
 */
package ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.tasks.DelayedTask;


import listener.AdLoadCallback;
import listener.StartListener;

public final class DataHubStartTask implements StartListener {

    @Override
    public void onStart() {
        Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh");
        new Handler().postDelayed(new DelayedTask(owner, 2, activity, callback), 4000L);
    }

    public final AdManager owner;
    public final Activity activity;
    public final AdLoadCallback callback;

    public DataHubStartTask(AdManager owner, Activity activity, AdLoadCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }
}

package update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The main screen's in-app update session: the store's update manager and the listener that
 * follows a flexible update's download.
 */
public final class InAppUpdateManager {
    public final Context context;
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;

    public InAppUpdateManager(Context context) {
        this.context = context;
    }
}

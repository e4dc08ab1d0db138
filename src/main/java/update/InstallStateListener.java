/*
 * Registered on the store's update manager while a flexible update runs. It finishes the install
 * once the download reports DOWNLOADED.
 */
package update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Installs a flexible update once its download is complete.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InstallStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Needs manager.appUpdateManager to be set already, or this throws
            // NullPointerException.
            manager.appUpdateManager.completeUpdate();
        }
    }
}

package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import unity.UnityCallback;

/**
 * The store's answer: a newer version starts the flexible update flow (its result comes back to
 * the screen under request 530); otherwise the screen goes on as without an update.
 */
public final class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    public final UnityCallback callback;

    public UpdateInfoSuccessListener(InAppUpdateManager manager, UnityCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            callback.onUpdateNotAvailable();
            return;
        }
        callback.onUpdateAvailable();
        manager.appUpdateManager.registerListener(manager.installStateListener);
        try {
            manager.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, (Activity) manager.context, 530);
        } catch (IntentSender.SendIntentException e) {
            callback.onUpdateNotAvailable();
        }
    }
}

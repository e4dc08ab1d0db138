package update;

import com.google.android.gms.tasks.OnFailureListener;

import unity.UnityCallback;

/**
 * The store could not be asked (no Play Store, no network): the screen goes on as without an update.
 */
public final class UpdateInfoFailureListener implements OnFailureListener {
    public final UnityCallback callback;

    public UpdateInfoFailureListener(UnityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onUpdateNotAvailable();
    }
}

package broadcast;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * R8 helper: the app's local broadcast bus, so senders and receivers meet on one instance.
 */
public final class BroadcastHelper {
    private BroadcastHelper() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}

package notify;

import android.content.Context;
import android.content.Intent;

import actions.FileAction;
import payloads.AlarmPayload;

/** Opens a screen of the app: the launcher with click_type "deeplink" and the link as value. */
public final class Type4Action extends FileAction {
    @Override
    protected Intent target(Context context, AlarmPayload payload) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra("click_type", "deeplink").putExtra("click_value", payload.link);
    }
}

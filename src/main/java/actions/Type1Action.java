/*
 * Notification action whose tap opens the app itself, through FileAction's shared launcher intent.
 */
package actions;

import android.content.Context;
import android.content.Intent;

import payloads.AlarmPayload;

/** Opens the app. */
public final class Type1Action extends FileAction {
    @Override
    protected Intent target(Context context, AlarmPayload payload) {
        return launcher(context);
    }
}

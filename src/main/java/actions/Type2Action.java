/*
 * Notification action whose tap views the payload's link with ACTION_VIEW, letting the system
 * choose the app for that URI.
 */
package actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import payloads.AlarmPayload;

/** Opens the link in the browser. */
public final class Type2Action extends FileAction {
    @Override
    protected Intent target(Context context, AlarmPayload payload) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(payload.link));
    }
}

/*
 * Posts an engine push payload as a notification whose tap opens a target chosen by each subclass.
 * handle registers the channel, wraps the subclass's target intent in an immutable PendingIntent,
 * and posts a self-cancelling notification with the payload's title and message.
 */
package actions;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import payloads.AlarmPayload;

/**
 * A notification from the engine: each push type opens its own target when tapped.
 */
public abstract class FileAction {
    static final String CHANNEL = "engine_notifications";

    /** What a tap on the notification opens. */
    protected abstract Intent target(Context context, AlarmPayload payload);

    public final void handle(Context context, AlarmPayload payload) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.engine_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        // The payload type's hash is both the request code and the notification id, so a second
        // push of the same type replaces the first notification on screen.
        PendingIntent tap = PendingIntent.getActivity(context, payload.type.hashCode(),
                target(context, payload).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(payload.type.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(payload.title)
                .setContentText(payload.message)
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
    }

    /**
     * Returns the package's own launch intent, so a tap lands where the home-screen icon would.
     */
    static Intent launcher(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}

/*
 * When run, removes the posted notification with the stored id. The NotificationManager is fetched
 * from the foreground service at that moment, not at construction.
 */
package app.work;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundCancelRunnable implements Runnable {
    public final int notificationId;
    public final SystemForegroundService service;

    public ForegroundCancelRunnable(SystemForegroundService systemForegroundService, int notificationId) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
    }
}

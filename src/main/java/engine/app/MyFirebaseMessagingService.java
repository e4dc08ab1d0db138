/*
 * Handles push events. A new token is saved in the preferences and, when the network is available,
 * sent to the registration URL. A data message carrying "reqid" sets a wakeup alarm that hands the
 * id to FirebaseAlarmReceiver after "delay" seconds. Any other data message goes straight to
 * NotificationCallback as JSON. onCreate builds the helpers that the two handlers use.
 */
package engine.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import app.ads.AdRequestManager;
import app.net2.DataResponse;
import app.ui.PrefsEditor;
import config.StoredConfig;
import engine.app.receiver.FirebaseAlarmReceiver;
import inhouse.InhouseApiClient;
import push.GcmRegistrationCallback;
import push.NotificationCallback;

/**
 * The engine's push service: a new token is registered with the engine server; a data message is
 * handled at once (config update or a notification), or, when it names a request id, fetched by
 * the alarm receiver after its delay (seconds).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static, so it counts received messages across service instances in the process.
     */
    public static int counter;

    public InhouseApiClient handler;
    public PrefsEditor adLoader;
    public StoredConfig primaryConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new InhouseApiClient();
        adLoader = new PrefsEditor(this);
        primaryConfig = new StoredConfig(this);
    }

    @Override
    public void onNewToken(String token) {
        // commit writes synchronously, so the token is stored before any network step.
        adLoader.editor.putString("_real_gcm_id_3", token);
        adLoader.editor.commit();
        AdRequestManager request = new AdRequestManager(this, new GcmRegistrationCallback(this), 2);
        // The token is set on the dispatcher before the request is dispatched.
        request.dispatcher.gcmId = token;
        // When offline, the token is only stored and is not sent.
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.gcmUrl, new DataResponse());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        counter++;
        String requestId = message.getData().get("reqid");
        if (requestId != null) {
            // A missing "delay" means 0, so the alarm fires at once; a value like "30" gives
            // elapsedRealtime() + 30000 ms. Non-numeric text throws NumberFormatException.
            long delay = Long.parseLong(message.getData().getOrDefault("delay", "0"));
            // The request code is the id's hash, so a second push with the same reqid replaces the
            // pending alarm instead of adding a new one.
            PendingIntent alarm = PendingIntent.getBroadcast(this, requestId.hashCode(),
                    new Intent(this, FirebaseAlarmReceiver.class).putExtra("reqid", requestId), PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay * 1000L, alarm);
        } else {
            new NotificationCallback(this).onResult(new JSONObject(message.getData()), 0);
        }
    }
}

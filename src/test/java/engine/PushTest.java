/*
 * Feeds push messages to MyFirebaseMessagingService and fires TopicAlarmReceiver, then checks the
 * notifications held by the shadow NotificationManager and the stored preferences. The message
 * helper builds a RemoteMessage from alternating key and value strings. A message with a set to 1
 * must post nothing, a type2 message must post one notification whose tap intent carries its link,
 * and master_update must fetch from EngineServer and store the answer under _ads_response_3. The
 * alarm must request the stored onboarding id as reqid and post the notification the server
 * returns.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import engine.app.MyFirebaseMessagingService;
import engine.app.receiver.TopicAlarmReceiver;

/** E7: push messages and scheduled notifications reach their handler by type; invalid ones do nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RemoteMessage message(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Pairs are read two at a time, so an odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        return new RemoteMessage(data);
    }

    /**
     * Copies the shadow's list on each call, so every check sees the current count.
     */
    private Notification[] posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void messagesAreDispatchedByType() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // With a as 1, nothing is posted even though a type and a title are present.
        service.onMessageReceived(message("a", "1", "b", "type1", "title", "ignored"));
        assertEquals(0, posted().length);
        // The link must end up as the data of the intent saved in the notification's content
        // PendingIntent.
        service.onMessageReceived(message("a", "0", "b", "type2", "title", "New filters", "link", "https://adhost.example/news"));
        assertEquals(1, posted().length);
        Intent tap = shadowOf(posted()[0].contentIntent).getSavedIntent();
        assertEquals("https://adhost.example/news", tap.getDataString());
        // The wait polls for the "9" value, and the exact comparison after it shows the whole body
        // is stored as received.
        try (EngineServer server = new EngineServer().answer("/engine/adservicevfour/adsresponse", "{\"cpExitRepeat\":\"9\"}")) {
            service.onMessageReceived(message("a", "0", "b", "master_update"));
            EngineServer.await(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("_ads_response_3", "").contains("\"9\""));
            assertEquals("{\"cpExitRepeat\":\"9\"}", PreferenceManager.getDefaultSharedPreferences(app).getString("_ads_response_3", ""));
        }
    }

    @Test
    public void alarmFetchesTheScheduledNotification() throws Exception {
        // commit writes synchronously, so the id is stored before the receiver runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_onboard_noti_id", "12").commit();
        try (EngineServer server = new EngineServer().answer("/engine/gcm/requestnotification", "{\"status\":\"0\",\"type\":\"type1\",\"title\":\"Welcome\"}")) {
            new TopicAlarmReceiver().onReceive(app, new Intent());
            EngineServer.await(() -> posted().length == 1);
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("\"reqid\":\"12\"")));
        }
        // Checked after the server closes; the title comes from the server's answer.
        assertEquals("Welcome", posted()[0].extras.getString(Notification.EXTRA_TITLE));
    }
}

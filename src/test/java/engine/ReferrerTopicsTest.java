/*
 * Checks, under Robolectric with a local EngineServer answering chosen paths, that the ad engine's
 * push setup reaches both the server and the default preferences. The first test gives
 * AdConfigLoader a fake install referrer client, fires the referrer listener and a new messaging
 * token, waits for the registration flag and then checks both posted requests. It then drives the
 * referral response handler with an unexpected answer. The second test subscribes each topic
 * through TopicSubscribeListener and idles the main looper so the completions run. It then checks
 * the recorded topic flag, the app version, the onboarding notification id and a scheduled alarm.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import ads.loader.AdConfigLoader;
import ads.loader.InstallReferrerListener;
import ads.loader.ReferalResponseHandler;
import ads.loader.TopicSubscribeListener;
import engine.app.MyFirebaseMessagingService;

/** E6: the install referrer is reported, the push token registered, the topics subscribed and recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferrerTopicsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The engine writes its flags to the application's default preferences, so the assertions read
     * the same store.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void referrerAndTokenReachTheServer() throws Exception {
        AdConfigLoader engine = new AdConfigLoader(app);
        Bundle store = new Bundle();
        store.putString("install_referrer", "utm_source=promo");
        // Fake client: it is always ready and its connection calls do nothing, so the listener
        // reads the referrer straight from the store bundle without Play services.
        engine.referrerClient = new InstallReferrerClient() {
            public boolean isReady() {
                return true;
            }

            public void startConnection(InstallReferrerStateListener listener) {
            }

            public void endConnection() {
            }

            public ReferrerDetails getInstallReferrer() {
                // The bundle's install_referrer key is what ReferrerDetails returns as the
                // referrer string, here "utm_source=promo".
                return new ReferrerDetails(store);
            }
        };
        // Only the token registration path has a canned answer, status 0; try-with-resources
        // closes the server before the handler check below, which sends nothing.
        try (EngineServer server = new EngineServer().answer("/engine/gcm/requestgcm", "{\"status\":\"0\"}")) {
            // Calling the listener with OK directly plays the part of a finished connection.
            new InstallReferrerListener(engine).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
            // setupService creates the messaging service, and onNewToken hands "token-1" to the
            // engine.
            Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
            // Requests leave on background threads, so await polls until the registration flag
            // turns true instead of asserting at once.
            EngineServer.await(() -> prefs.getBoolean("_gcm_registration_3", false));
            assertEquals("utm_source=promo", prefs.getString("key_referrerId_3", ""));
            assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/engine/gcm/requestreff") && r.contains("utm_source=promo")));
            assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/engine/gcm/requestgcm") && r.contains("\"gcmid\":\"token-1\"")));
        }
        // A referral answer that isn't the expected JSON leaves the referral marked as not done.
        prefs.edit().putBoolean("_referal_register_3", true).commit();
        new ReferalResponseHandler(engine).onResult(new JSONObject("{\"data\":{}}"), 0);
        // Read with a default of true, so only a stored false passes, which shows the handler
        // cleared the flag set just above.
        assertEquals(false, prefs.getBoolean("_referal_register_3", true));
    }

    @Test
    public void allTopicsSubscribedThenRecordedAndTheOnboardingNotificationScheduled() throws Exception {
        AdConfigLoader engine = new AdConfigLoader(app);
        // Two topics, "all" and the engine's app version topic, replace whatever the loader
        // listed.
        engine.topics = new ArrayList<>(Arrays.asList("all", engine.appVersionTopic));
        // The answer's notification data is "12#yes#5"; the test later expects only the part
        // before the first "#", 12, as the stored onboarding id.
        try (EngineServer server = new EngineServer().answer("/engine/gcm/requestgcmv4", "{\"status\":\"0\",\"notification\":{\"data\":\"12#yes#5\"}}")) {
            for (String topic : engine.topics) {
                // Each subscription's completion goes to its own TopicSubscribeListener, which
                // knows its topic.
                FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new TopicSubscribeListener(engine, topic));
            }
            // Task completion listeners are posted to the main looper, so nothing is recorded
            // until it is idled.
            ShadowLooper.idleMainLooper();
            assertTrue(prefs.getBoolean("allsubscribeTopic", false));
            EngineServer.await(() -> "12".equals(prefs.getString("key_onboard_noti_id", "")));
            // The topic name is expected as JSON in a request body.
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("{\"topicName\":\"all\"}")));
        }
        // Checked after the server closes: the recorded version must equal the engine's
        // appVersion.
        assertEquals(engine.appVersion, prefs.getString("key_topic_app_ver", ""));
        // A next scheduled alarm must exist once the onboarding notification answer has been
        // handled.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}

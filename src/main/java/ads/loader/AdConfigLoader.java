package ads.loader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.ads.AdCallback;
import app.ads.AdRequestManager;
import app.net2.DataResponse;
import app.ui.PrefsEditor;
import app.utils.AppVersionUtil;
import config.AppConfig;
import config.StoredConfig;
import engine.app.receiver.TopicAlarmReceiver;
import inhouse.InhouseApiClient;
import listener.StartListener;

/**
 * The engine's start: applies the stored or bundled ads config at once, then asks the server for
 * a newer one (version check, then master config); reports the install referrer and the push
 * topics, and schedules the onboarding notification.
 */
public final class AdConfigLoader {
    public final Context context;
    public final InhouseApiClient client = new InhouseApiClient();
    public final PrefsEditor prefs;
    public final StoredConfig primaryConfig;
    public final AppConfig fallbackConfig;
    public InstallReferrerClient referrerClient;
    public final String appVersion;
    public String appVersionTopic;
    public ArrayList<String> topics = new ArrayList<>();
    public ArrayList<String> subscribedTopics = new ArrayList<>();

    public AdConfigLoader(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = new PrefsEditor(this.context);
        this.primaryConfig = new StoredConfig(this.context);
        this.fallbackConfig = new AppConfig(this.context);
        this.appVersion = AppVersionUtil.getAppVersion(this.context);
        this.appVersionTopic = "AV_" + appVersion;
        if ("NA".equals(prefs.getAdvertisingId())) {
            prefs.editor.putString("key_unique_id", UUID.randomUUID().toString());
            prefs.editor.commit();
        }
    }

    /**
     * With referral false: the config (stored, else bundled, then the server's); with true: the
     * install referrer report, once per install. The listener runs when the config is in place.
     */
    public void load(boolean referral, StartListener listener) {
        if (referral) {
            if (!prefs.preferences.getBoolean("_referal_register_3", false)) {
                referrerClient = InstallReferrerClient.newBuilder(context).build();
                referrerClient.startConnection(new InstallReferrerListener(this));
            }
        } else {
            String stored = primaryConfig.getValue();
            client.applyConfig(context, "NA".equalsIgnoreCase(stored) ? fallbackConfig.getDefaults() : stored, null);
            AdRequestManager request = new AdRequestManager(context, new VersionResponseHandler2(this), 0);
            if (request.isNetworkAvailable()) {
                request.dispatcher.request(request.adType, request.checkStatusUrl, new DataResponse());
            }
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    /** Reports the install referrer once it is known. */
    public static void onReferrerSuccess(AdConfigLoader engine) {
        AdRequestManager request = new AdRequestManager(engine.context, new ReferalResponseHandler(engine), 3);
        request.dispatcher.referrer = engine.prefs.getReferrer();
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.reffUrl, new DataResponse());
        } else {
            engine.prefs.editor.putBoolean("_referal_register_3", false);
            engine.prefs.editor.commit();
        }
    }

    /** Records the subscribed push topics with the server; its answer may schedule a notification. */
    public void subscribeTopics(List<String> topicList) {
        AdRequestManager request = new AdRequestManager(context, new AdCallback() {
            @Override
            public void onResult(Object obj, int type) {
                client.parseResponse(obj.toString(), new ConfigFetchCallback(AdConfigLoader.this));
            }

            @Override
            public void onError(int type, String error) {
                navigation.Logger.log("topics register failed " + error);
            }
        }, 5);
        request.dispatcher.topics = new ArrayList<>(topicList);
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.gcmV4Url, new DataResponse());
        }
    }

    /** Fires the onboarding notification after the given number of minutes. */
    public void scheduleNotification(Context context, int delayMinutes) {
        Intent intent = new Intent(context, TopicAlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMinutes * 60000L, pending);
    }
}

/*
 * Handles the JSON reply to a config request made through InhouseApiClient. On a status of "0" it
 * records in the owner's preferences that all topics are registered and which app version did so.
 * If the reply also carries a notification whose flag is "yes", it stores the notification id and
 * asks the owner to schedule a notification. All state it reads comes from the AdConfigLoader
 * passed in.
 */
package ads.loader;

import com.google.gson.Gson;

import inhouse.InhouseApiClient;
import config.ConfigResponse;
import app.ui.PrefsEditor;
import config.NotificationInfo;

public final class ConfigFetchCallback implements InhouseApiClient.ResponseCallback {

    public final AdConfigLoader owner;

    public ConfigFetchCallback(AdConfigLoader owner) {
        this.owner = owner;
    }

    @Override // api.InhouseApiClient.ResponseCallback
    public final void onResponse(String str) {
        AdConfigLoader adConfigLoader = this.owner;
        adConfigLoader.getClass();
        ConfigResponse subscriber = new Gson().fromJson(str, ConfigResponse.class);
        // Only status "0", compared ignoring case, counts as success, and any other status leaves
        // preferences untouched. A reply without a status field throws here, because the try block
        // below does not cover this line.
        if (subscriber.status.equalsIgnoreCase("0")) {
            PrefsEditor adListenerHelper = adConfigLoader.prefs;
            adListenerHelper.editor.putBoolean("_register_all_topics", true);
            adListenerHelper.editor.commit();
            PrefsEditor adListenerHelper2 = adConfigLoader.prefs;
            String str2 = adConfigLoader.appVersion;
            adListenerHelper2.editor.putString("key_topic_app_ver", str2);
            adListenerHelper2.editor.commit();
            NotificationInfo notificationInfo = subscriber.notification;
            if (notificationInfo != null) {
                try {
                    // Data format: id#flag#delay
                    String str3 = notificationInfo.data;
                    if (str3 != null && str3.contains("#")) {
                        // For "12#yes#30" the parts are id "12", flag "yes" and delay 30. A value
                        // with fewer than three parts throws inside the try, where the exception
                        // is only printed.
                        String[] strArr = subscriber.notification.data.split("#");
                        String str4 = strArr[0];
                        String str5 = strArr[1];
                        String str6 = strArr[2];
                        if (str5 != null && str5.equalsIgnoreCase("yes")) {
                            PrefsEditor adListenerHelper3 = adConfigLoader.prefs;
                            adListenerHelper3.editor.putString("key_onboard_noti_id", str4);
                            adListenerHelper3.editor.commit();
                            // parseInt throws on a non-numeric third part, and by then the id has
                            // already been committed.
                            adConfigLoader.scheduleNotification(adConfigLoader.context, Integer.parseInt(str6));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Turns the string that InhouseApiClient produces for a push notification into an action. The JSON
 * is read into an AlarmPayload, and only status "0" with a non-null type is acted on. A
 * "master_update" type starts a network request whose result goes to MasterUpdateCallback. The
 * types "type1" to "type5" each pick a FileAction subclass, which is handed the application
 * context and the payload. The owning service is reached through the NotificationCallback that
 * created this handler.
 */
package push;

import android.content.Context;

import actions.FileAction;
import actions.Type1Action;
import actions.Type2Action;
import actions.Type3Action;

import inhouse.InhouseApiClient;

import app.ads.AdCallback;
import app.ads.AdDispatcher;
import app.ads.AdRequestManager;
import app.net2.DataResponse;

import com.google.gson.Gson;

import payloads.AlarmPayload;

import engine.app.MyFirebaseMessagingService;

import notify.Type4Action;

import display.Type5Action;

public final class ConfigResponseHandler implements InhouseApiClient.ResponseCallback {
    public final NotificationCallback service;

    public ConfigResponseHandler(NotificationCallback notificationCallback) {
        this.service = notificationCallback;
    }

    @Override
    public final void onResponse(String response) {
        MyFirebaseMessagingService myFirebaseMessagingService = this.service.service;
        int counter = MyFirebaseMessagingService.counter;
        AlarmPayload alarmPayload = (AlarmPayload) new Gson().fromJson(response, AlarmPayload.class);
        // Comparisons ignore case, so "TYPE1" matches too; a null status makes this call throw a
        // NullPointerException.
        if (alarmPayload.status.equalsIgnoreCase("0") && alarmPayload.type != null) {
            if (alarmPayload.type.equalsIgnoreCase("master_update")) {
                DataResponse dataResponse = new DataResponse();
                // The service is passed twice: once as the service whose handler applies the
                // config and once as the context.
                AdCallback callback = new MasterUpdateCallback(myFirebaseMessagingService, myFirebaseMessagingService);
                AdRequestManager adRequestManager = new AdRequestManager(myFirebaseMessagingService, callback, 1);
                // When offline, the update is skipped, with no retry or fallback here.
                if (adRequestManager.isNetworkAvailable()) {
                    AdDispatcher adDispatcher = adRequestManager.dispatcher;
                    String url = adRequestManager.adsResponseUrl;
                    adDispatcher.request(adRequestManager.adType, url, dataResponse);
                }
            } else {
                Context applicationContext = myFirebaseMessagingService.getApplicationContext();
                FileAction action = null;
                if (alarmPayload.type.equalsIgnoreCase("type1")) {
                    action = new Type1Action();
                } else if (alarmPayload.type.equalsIgnoreCase("type2")) {
                    action = new Type2Action();
                } else if (alarmPayload.type.equalsIgnoreCase("type3")) {
                    action = new Type3Action();
                } else if (alarmPayload.type.equalsIgnoreCase("type4")) {
                    action = new Type4Action();
                } else if (alarmPayload.type.equalsIgnoreCase("type5")) {
                    action = new Type5Action();
                }
                // Any other type leaves action null, and the payload is dropped.
                if (action != null) {
                    action.handle(applicationContext, alarmPayload);
                }
            }
        }
    }
}

/*
 * When the alarm fires, requests the notification whose id was stored under "key_onboard_noti_id",
 * and TopicAlarmCallback receives the answer. Nothing is requested while offline.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.ads.AdRequestManager;
import app.alarm.TopicAlarmCallback;
import app.net2.DataResponse;

/**
 * The onboarding notification's alarm: fetches the notification the topic registration announced.
 */
public final class TopicAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AdRequestManager request = new AdRequestManager(context, new TopicAlarmCallback(this, context), 6);
        // With no stored id, the literal "NA" is sent as the request id.
        request.dispatcher.requestId = PreferenceManager.getDefaultSharedPreferences(context).getString("key_onboard_noti_id", "NA");
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.notificationUrl, new DataResponse());
        }
    }
}

package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AdRequestManager;
import app.alarm.FirebaseAlarmCallback;
import app.net2.DataResponse;

/**
 * A push that names a notification request (reqid) is fetched here, when its alarm fires.
 */
public final class FirebaseAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AdRequestManager request = new AdRequestManager(context, new FirebaseAlarmCallback(this, context), 6);
        request.dispatcher.requestId = intent.getStringExtra("reqid");
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.notificationUrl, new DataResponse());
        }
    }
}

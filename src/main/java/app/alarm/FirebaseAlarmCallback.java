/*
 * Adapts an AdCallback result into notification handling. On success, the result's string form
 * goes to InhouseApiClient for parsing, along with a FirebaseResponseHandler that reads this
 * object's context. On error, the message is only printed.
 */
package app.alarm;

import android.content.Context;

import inhouse.InhouseApiClient;

import engine.app.receiver.FirebaseAlarmReceiver;

import app.ads.AdCallback;

public final class FirebaseAlarmCallback implements AdCallback {
    public final FirebaseAlarmReceiver receiver;
    public final Context context;

    public FirebaseAlarmCallback(FirebaseAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onResult(Object obj, int size) {
        InhouseApiClient notificationApiCall = new InhouseApiClient();
        notificationApiCall.parseResponse(obj.toString(), new FirebaseResponseHandler(this));
    }

    @Override
    public final void onError(int code, String msg) {
        System.out.println("response on notification ERROR " + msg);
    }
}

/*
 * Turns a JSON response into at most one notification action. Gson maps the response onto
 * AlarmPayload. When the status is "0", the type string picks one of five FileAction
 * implementations, which then handle the payload using the context of the owning
 * FirebaseAlarmCallback.
 */
package app.alarm;

import android.content.Context;

import actions.FileAction;
import actions.Type1Action;
import actions.Type2Action;
import actions.Type3Action;

import inhouse.InhouseApiClient.ResponseCallback;

import com.google.gson.Gson;

import display.Type5Action;

import notify.Type4Action;

import payloads.AlarmPayload;

public final class FirebaseResponseHandler implements ResponseCallback {

    public final FirebaseAlarmCallback holder;

    public FirebaseResponseHandler(FirebaseAlarmCallback callback) {
        this.holder = callback;
    }

    @Override
    public final void onResponse(String response) {
        Context context = holder.context;
        AlarmPayload payload = new Gson().fromJson(response, AlarmPayload.class);

        // Only status "0", compared ignoring case, leads to an action; any other status ends the
        // call with no effect.
        if (payload.status.equalsIgnoreCase("0")) {
            FileAction notificationApi = null;
            if (payload.type != null) {
                // Type names are matched ignoring case, so "TYPE2" picks Type2Action; an unknown
                // type leaves the action null and nothing runs.
                if (payload.type.equalsIgnoreCase("type1"))
                    notificationApi = new Type1Action();
                else if (payload.type.equalsIgnoreCase("type2"))
                    notificationApi = new Type2Action();
                else if (payload.type.equalsIgnoreCase("type3"))
                    notificationApi = new Type3Action();
                else if (payload.type.equalsIgnoreCase("type4"))
                    notificationApi = new Type4Action();
                else if (payload.type.equalsIgnoreCase("type5"))
                    notificationApi = new Type5Action();

                if (notificationApi != null)
                    notificationApi.handle(context, payload);
            }
        }

    }
}

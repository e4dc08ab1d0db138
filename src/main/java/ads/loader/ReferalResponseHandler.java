/*
 * Handles the reply to the referral registration request. A successful reply is parsed as a
 * DataResponse, its data field is decrypted with the client's crypto, and the resulting text goes
 * to applyFcm. Any failure clears "_referal_register_3". That covers a failed request as well as a
 * failure in parsing, decryption or applyFcm.
 */
package ads.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.AdCallback;
import inhouse.InhouseApiClient;
import app.ui.PrefsEditor;
import app.net2.DataResponse;
import navigation.Logger;

public final class ReferalResponseHandler implements AdCallback {
    public final AdConfigLoader engine;

    public ReferalResponseHandler(AdConfigLoader engine) {
        this.engine = engine;
    }

    @Override // app.ads.AdCallback
    public final void onResult(Object obj, int i) {
        Logger.log("response referal success ");
        InhouseApiClient inhouseApiClient = this.engine.client;
        Context applicationContext = this.engine.context;
        String obj2 = obj.toString();
        if (obj2 != null) {
            try {
                // Gson maps the reply onto DataResponse. A reply that is not valid JSON throws and
                // reaches the catch below.
                DataResponse payload = inhouseApiClient.gson.fromJson(obj2, DataResponse.class);
                StringBuilder populate = new StringBuilder("parsing FCM data encrypt ");
                populate.append(payload.data);
                Logger.log(populate.toString());
                String str = new String(inhouseApiClient.crypto.decrypt(payload.data));
                Logger.log("parsing FCM data decrypt value " + str);
                inhouseApiClient.applyFcm(applicationContext, str);
            } catch (Exception e) {
                // This path writes through the default SharedPreferences directly, not through the
                // loader's PrefsEditor, but it uses the same key as onError.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                editor.putBoolean("_referal_register_3", false);
                editor.commit();
            }
        } else {
            inhouseApiClient.getClass();
        }
    }

    @Override // app.ads.AdCallback
    public final void onError(int i, String str) {
        Logger.log("response referal Failed app launch 1 " + str);
        PrefsEditor adListenerHelper = this.engine.prefs;
        adListenerHelper.editor.putBoolean("_referal_register_3", false);
        adListenerHelper.editor.commit();
    }
}

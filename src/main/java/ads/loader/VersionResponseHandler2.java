/*
 * Handles the reply to the version check. A successful reply is parsed as a DataResponse and its
 * data field is decrypted. The text then goes to handleConfig, together with a
 * VersionResponseHandler built from this handler and the raw reply. If that path throws, or the
 * reply string is null, the config stored under "_ads_response_3" is applied, or AppConfig
 * defaults when nothing is stored. A request error applies the primary config value instead, or
 * the fallback defaults when that value is "NA".
 */
package ads.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.ads.AdCallback;
import config.AppConfig;
import inhouse.InhouseApiClient;
import app.net2.DataResponse;
import navigation.Logger;

public final class VersionResponseHandler2 implements AdCallback {
    public final AdConfigLoader engine;

    public VersionResponseHandler2(AdConfigLoader adConfigLoader) {
        this.engine = adConfigLoader;
    }

    @Override // app.ads.AdCallback
    public final void onResult(Object obj, int i) {
        Logger.log("response version OK " + obj);
        StringBuilder populate = new StringBuilder("EngineHandler.initServices ....222..");
        populate.append(obj.toString());
        System.out.println(populate.toString());
        Log.d("hello test override", "Hello onResponseObtained override 001");
        InhouseApiClient inhouseApiClient = this.engine.client;
        Context applicationContext = this.engine.context;
        String obj2 = obj.toString();
        // The follow-up callback is created before parsing, and it receives the raw reply object,
        // not the decrypted text.
        VersionResponseHandler adResponseCallback = new VersionResponseHandler(this, obj);
        if (obj2 != null) {
            try {
                DataResponse payload = inhouseApiClient.gson.fromJson(obj2, DataResponse.class);
                StringBuilder populate1 = new StringBuilder("parsing Version data encrypt ");
                populate1.append(payload.data);
                Logger.log(populate1.toString());
                // Any exception from parsing, decrypt or handleConfig goes to the catch below,
                // which applies the last stored response instead.
                String str = new String(inhouseApiClient.crypto.decrypt(payload.data));
                Logger.log("parsing Version data decrypt value " + str);
                inhouseApiClient.handleConfig(applicationContext, str, adResponseCallback);
            } catch (Exception e) {
                Logger.log("exception version response " + e);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                sharedPreferences.edit();
                new AppConfig(applicationContext);
                // getString returns the default only when no "_ads_response_3" entry exists. The
                // AppConfig defaults are still computed every time, because the argument is built
                // before the call.
                String string = sharedPreferences.getString("_ads_response_3", new AppConfig(applicationContext).getDefaults());
                inhouseApiClient.applyConfig(applicationContext, string, null);
            }
        } else {
            // This branch repeats the catch path: it applies the stored response, or the AppConfig
            // defaults when none is stored.
            inhouseApiClient.getClass();
            SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            sharedPreferences2.edit();
            new AppConfig(applicationContext);
            String string2 = sharedPreferences2.getString("_ads_response_3", new AppConfig(applicationContext).getDefaults());
            inhouseApiClient.applyConfig(applicationContext, string2, null);
        }
    }

    @Override // app.ads.AdCallback
    public final void onError(int i, String str) {
        Logger.log("response version ERROR " + str);
        System.out.println("EngineHandler.initServices ....33333.." + str);
        String primaryValue = this.engine.primaryConfig.getValue();
        int i2 = AppConfig.version;
        // As in MasterResponseHandler, the "NA" check ignores case, and getValue is read twice.
        if (!primaryValue.equalsIgnoreCase("NA")) {
            this.engine.client.applyConfig(this.engine.context, this.engine.primaryConfig.getValue(), null);
        } else {
            this.engine.client.applyConfig(this.engine.context, this.engine.fallbackConfig.getDefaults(), null);
        }
    }
}

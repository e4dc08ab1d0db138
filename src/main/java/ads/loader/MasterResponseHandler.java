/*
 * Handles the reply to the master config request. On success it logs the reply, also writing it to
 * the Android log in 1000-character pieces, and passes the full reply string to the client's
 * applyConfig. On failure it applies the primary config's stored value instead. When that value is
 * "NA", it applies the fallback defaults.
 */
package ads.loader;

import android.util.Log;

import app.ads.AdCallback;
import config.AppConfig;
import navigation.Logger;

public final class MasterResponseHandler implements AdCallback {
    public final AdConfigLoader engine;

    public MasterResponseHandler(AdConfigLoader engine) {
        this.engine = engine;
    }

    @Override // app.ads.AdCallback
    public final void onResult(Object obj, int i) {
        StringBuilder alpha = new StringBuilder("response master OK ");
        alpha.append(obj.toString());
        alpha.append(" :");
        alpha.append(i);
        Logger.log(alpha.toString());
        StringBuilder alpha2 = new StringBuilder();
        alpha2.append("response master OK long ");
        String data = obj.toString();
        String str = null;
        int i2 = 0;
        // Print the response in chunks of 1000 characters
        while (i2 <= data.length() / 1000) {
            int i3 = i2 * 1000;
            i2++;
            int i4 = i2 * 1000;
            if (i4 > data.length()) {
                i4 = data.length();
            }
            str = data.substring(i3, i4);
            Log.d("EngineConstant", new StringBuilder("Hello getLongPrint engine data ").append(data.substring(i3, i4)).toString());
        }
        alpha2.append(str);
        Logger.log(alpha2.toString());
        Log.d("hello test override", "Hello onResponseObtained override 003");
        StringBuilder populate = new StringBuilder("EngineHandler.initServices ....44444..");
        populate.append(obj.toString());
        System.out.println(populate.toString());
        this.engine.client.applyConfig(this.engine.context, obj.toString(), null);
    }

    @Override // app.ads.AdCallback
    public final void onError(int i, String str) {
        Logger.log("response master Failed " + str + " :type " + i);
        System.out.println("EngineHandler.initServices ....5555.. " + str + " :type " + i);
        String primaryValue = this.engine.primaryConfig.getValue();
        int i2 = AppConfig.version;
        // The comparison ignores case, so "na" also selects the fallback defaults.
        if (!primaryValue.equalsIgnoreCase("NA")) {
            this.engine.client.applyConfig(this.engine.context, this.engine.primaryConfig.getValue(), null);
        } else {
            this.engine.client.applyConfig(this.engine.context, this.engine.fallbackConfig.getDefaults(), null);
        }
    }
}

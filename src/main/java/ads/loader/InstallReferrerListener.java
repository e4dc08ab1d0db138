/*
 * Reacts to the Play Install Referrer connection opened by the AdConfigLoader's referrerClient.
 * When setup succeeds, it reads the referrer string, logs it with its timestamps and the stored
 * ids, saves it under "key_referrerId_3" and calls AdConfigLoader.onReferrerSuccess. If reading
 * fails, it stores "NA" and clears "_referal_register_3" instead. Every other response code is
 * only logged. Both outcomes of code 0 end the connection, so this listener serves a single read.
 */
package ads.loader;

import android.os.Bundle;

import app.ui.PrefsEditor;
import navigation.Logger;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final AdConfigLoader engine;

    public InstallReferrerListener(AdConfigLoader engine) {
        this.engine = engine;
    }

    @Override // referrer.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        System.out.println("EngineHandler.onInstallReferrerServiceDisconnected ");
    }

    @Override // referrer.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int i) {
        // The codes follow InstallReferrerResponse: -1 service disconnected, 0 OK, 1 service
        // unavailable, 2 feature not supported and 3 developer error. Any code not listed here is
        // ignored.
        if (i == -1) {
            Logger.log("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
        } else if (i == 0) {
            try {
                ReferrerDetails installReferrer = this.engine.referrerClient.getInstallReferrer();
                String installReferrer2 = installReferrer.getInstallReferrer();
                Logger.log("EngineHandler New InstallReferrer response ok.. " + installReferrer2 + "  "
                        + installReferrer.getReferrerClickTimestampSeconds() + "  "
                        + installReferrer.getInstallBeginTimestampSeconds() + "  "
                        + installReferrer.getGooglePlayInstantParam() + "  "
                        + this.engine.prefs.getReferrer() + "  "
                        + this.engine.prefs.getAdvertisingId());
                PrefsEditor adListenerHelper = this.engine.prefs;
                adListenerHelper.editor.putString("key_referrerId_3", installReferrer2);
                adListenerHelper.editor.commit();
                // The referrer is committed before onReferrerSuccess runs, so it is already in
                // preferences during that call.
                AdConfigLoader.onReferrerSuccess(this.engine);
                // Close the referrer client and release its service connection
                this.engine.referrerClient.endConnection();
            } catch (Exception e) {
                // On failure, "NA" fills the referrer slot and the register flag is cleared, so
                // stored state shows that no usable referrer was read.
                PrefsEditor adListenerHelper4 = this.engine.prefs;
                adListenerHelper4.editor.putString("key_referrerId_3", "NA");
                adListenerHelper4.editor.commit();
                PrefsEditor adListenerHelper5 = this.engine.prefs;
                adListenerHelper5.editor.putBoolean("_referal_register_3", false);
                adListenerHelper5.editor.commit();
                this.engine.referrerClient.endConnection();
            }
        } else if (i == 1) {
            Logger.log("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
        } else if (i != 2) {
            if (i == 3) {
                Logger.log("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
            }
        } else {
            Logger.log("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
        }
    }
}

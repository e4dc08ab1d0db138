package ads.loader;

import android.os.Bundle;

import config.InterstitialAdLoader;
import navigation.Logger;
import referrer.InstallReferrerStateListener;
import referrer.QueryCache;
import referrer.ReferrerClient;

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
        // The codes match the log lines: -1 disconnected, 0 OK, 1 unavailable, 2 not supported, 3
        // developer error. Any other code is ignored.
        if (i == -1) {
            Logger.log("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
        } else if (i == 0) {
            try {
                QueryCache installReferrer = this.engine.referrerClient.getQueryCache();
                // Bundle.getString returns null when the key is absent, so a null referrer id can
                // be stored below.
                String installReferrer2 = ((Bundle) installReferrer.bundle).getString("install_referrer");
                Logger.log("EngineHandler New InstallReferrer response ok.. " + installReferrer2 + "  "
                        + ((Bundle) installReferrer.bundle).getLong("referrer_click_timestamp_seconds") + "  "
                        + ((Bundle) installReferrer.bundle).getLong("install_begin_timestamp_seconds") + "  "
                        + ((Bundle) installReferrer.bundle).getBoolean("google_play_instant") + "  "
                        + this.engine.interstitialLoader.getReferrer() + "  "
                        + this.engine.interstitialLoader.getAdvertisingId());
                InterstitialAdLoader adListenerHelper = this.engine.interstitialLoader;
                adListenerHelper.editor.putString("key_referrerId_3", installReferrer2);
                adListenerHelper.editor.commit();
                // The referrer id is committed before onReferrerSuccess runs.
                AdConfigLoader.onReferrerSuccess(this.engine);
                // Close the referrer client and release its service connection
                ReferrerClient referrerClient = this.engine.referrerClient;
                // The state is set before unbinding as part of closing the client. The connection
                // is nulled after unbinding, so a repeated close skips unbindService.
                referrerClient.clientState = 3;
                if (referrerClient.connection != null) {
                    androidx.appcompat.widget.j_2.c("Unbinding from service.");
                    referrerClient.context.unbindService(referrerClient.connection);
                    referrerClient.connection = null;
                }
                referrerClient.service = null;
            } catch (Exception e) {
                // Any exception in the OK branch, including one while closing, stores "NA" as the
                // referrer id and clears "_referal_register_3".
                InterstitialAdLoader adListenerHelper4 = this.engine.interstitialLoader;
                adListenerHelper4.editor.putString("key_referrerId_3", "NA");
                adListenerHelper4.editor.commit();
                InterstitialAdLoader adListenerHelper5 = this.engine.interstitialLoader;
                adListenerHelper5.editor.putBoolean("_referal_register_3", false);
                adListenerHelper5.editor.commit();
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

/*
 * Receives the result of a GCM token request. On success it passes the result's string form to the
 * loader's client for registration. On failure it clears the "_gcm_registration_3" flag in
 * preferences.
 */
package ads.loader;

import app.ads.AdCallback;
import app.ui.PrefsEditor;

public final class GcmResponseHandler implements AdCallback {
    public final AdConfigLoader engine;

    public GcmResponseHandler(AdConfigLoader engine) {
        this.engine = engine;
    }

    @Override // app.ads.AdCallback
    public final void onResult(Object obj, int i) {
        this.engine.client.registerGcm(this.engine.context, obj.toString());
    }

    @Override // app.ads.AdCallback
    public final void onError(int i, String str) {
        System.out.println("response GCM Failed receiver " + str);
        PrefsEditor adListenerHelper = this.engine.prefs;
        adListenerHelper.editor.putBoolean("_gcm_registration_3", false);
        adListenerHelper.editor.commit();
    }
}

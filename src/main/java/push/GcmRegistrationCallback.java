/*
 * Receives the outcome of a GCM registration request. Success forwards the string form of the
 * returned object to the service handler's registerGcm. Failure prints the error and writes false
 * under "_gcm_registration_3" through the service's PrefsEditor.
 */
package push;

import engine.app.MyFirebaseMessagingService;

import app.ads.AdCallback;

import app.ui.PrefsEditor;

public final class GcmRegistrationCallback implements AdCallback {
    public final MyFirebaseMessagingService service;

    public GcmRegistrationCallback(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public final void onResult(Object obj, int i) {
        MyFirebaseMessagingService myFirebaseMessagingService = this.service;
        myFirebaseMessagingService.handler.registerGcm(myFirebaseMessagingService.getApplicationContext(), obj.toString());
    }

    @Override
    public final void onError(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("response GCM Failed receiver ");
        sb.append(str);
        // Only printed to standard output, not to Logger.
        System.out.println(sb.toString());
        PrefsEditor interstitialAdLoader = this.service.adLoader;
        interstitialAdLoader.editor.putBoolean("_gcm_registration_3", false);
        interstitialAdLoader.editor.commit();
    }
}

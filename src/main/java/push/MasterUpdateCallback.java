/*
 * Applies master configuration after a request started by ConfigResponseHandler. Both outcomes end
 * in the service handler's applyConfig with a null last argument. Success passes the response
 * string; failure passes the cached primaryConfig value or, when that is "NA", the defaults from a
 * new AppConfig. A failed fetch therefore still reapplies some configuration.
 */
package push;

import android.content.Context;

import config.AppConfig;

import app.ads.AdCallback;

import engine.app.MyFirebaseMessagingService;

import navigation.Logger;

public final class MasterUpdateCallback implements AdCallback {
    public final Context context;
    public final MyFirebaseMessagingService service;

    /**
     * ConfigResponseHandler passes the same service for both parameters.
     */
    public MasterUpdateCallback(MyFirebaseMessagingService myFirebaseMessagingService, MyFirebaseMessagingService serviceContext) {
        this.service = myFirebaseMessagingService;
        this.context = serviceContext;
    }

    @Override
    public final void onResult(Object obj, int i) {
        Logger.log(new StringBuilder("response master OK from firebase ").append(obj.toString()).append(" :").append(i).toString());
        this.service.handler.applyConfig(this.context, obj.toString(), null);
    }

    @Override
    public final void onError(int i, String str) {
        String masterData;
        StringBuilder sb = new StringBuilder();
        sb.append("response master Failed  from firebase ");
        sb.append(str);
        sb.append(" :");
        sb.append("type ");
        sb.append(i);
        Logger.log(sb.toString());
        int status = AppConfig.status;
        // "NA" means nothing cached yet, so fall back to the bundled configuration
        if (!this.service.primaryConfig.getValue().equalsIgnoreCase("NA")) {
            masterData = this.service.primaryConfig.getValue();
        } else {
            masterData = new AppConfig(this.context).getDefaults();
        }
        this.service.handler.applyConfig(this.context, masterData, null);
    }
}

/*
 * Reacts to a version response by sending a master request. It takes the AdConfigLoader from the
 * VersionResponseHandler2 holder and builds an AdRequestManager on its context, with a
 * MasterResponseHandler bound to that loader. It then dispatches to the manager's ads URL with a
 * new DataResponse parser; the response object itself is only printed.
 */
package ads.loader;

import android.util.Log;
import navigation.Logger;
import app.ads.AdRequestManager;
import app.net2.DataResponse;

 public final class VersionResponseHandler {
    private final VersionResponseHandler2 config;
    private final Object response;

    public VersionResponseHandler(VersionResponseHandler2 obj, Object response) {
        config = obj;
        this.response = response;
    }
    public void handleResponse() {
        Log.d("hello test override","Hello onResponseObtained override 002");
        // response must be non-null, since toString is called on it.
        System.out.println("EngineHandler.initServices ....22233.."+response.toString());
        Logger.log("checking version flow domaster" + "Request");
        AdConfigLoader engine = config.engine;
        DataResponse parser = new DataResponse();
        // Results of the request go to a MasterResponseHandler bound to the same loader, so that
        // handler receives the parsed master data.
        AdRequestManager request = new AdRequestManager(engine.context, new MasterResponseHandler(engine), 1);
        // The request is sent only when the network is up; otherwise this method does nothing
        // further.
        if (request.isNetworkAvailable()) {
            request.dispatcher.request(request.adType, request.adsResponseUrl, parser);
        }
    }
}

package ads.loader;

import android.util.Log;
import navigation.Logger;
import network.MasterRequest;
import response.ResponseParser;

 /**
  * Runs after a version check answer and starts the master request using the engine's context.
  */
 public final class VersionResponseHandler {
    private final VersionCheckCallback config;
    private final Object response;

    public VersionResponseHandler(VersionCheckCallback obj, Object response) {
        config = obj;
        this.response = response;
    }
    public void handleResponse() {
        Log.d("hello test override","Hello onResponseObtained override 002");
        System.out.println("EngineHandler.initServices ....22233.."+response.toString());
        Logger.log("checking version flow domaster" + "Request");
        EngineHandler engine = config.engine;
        ResponseParser parser = new ResponseParser();
        MasterRequest request = new MasterRequest(engine.context, new MasterResponseHandler(engine), 1);
        // The request is sent only when isReady() allows it; otherwise this method does nothing
        // further.
        if (request.isReady()) {
            request.client.send(request.body, request.url, parser);
        }
    }
}

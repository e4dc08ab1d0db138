/*
 * Sends one POST per request call: the type is stored in requestCode, body picks the request
 * object for it, Gson turns that into a JSONObject, placement is added when set, and the URL host
 * is swapped for the engine_server string. The post goes on one Volley queue shared by all
 * instances, and its reply or error goes to listeners that hold this dispatcher. The public fields
 * that body reads for a type must be set before request is called.
 */
package app.ads;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.net2.BaseRequest;
import app.net2.DataResponse;
import app.net2.ExperimentRequest;
import app.net2.InitRequest;
import app.net2.PurchaseRequest;
import app.net2.ReferrerRequest;
import app.net2.RegistrationRequest;
import app.net2.RequestIdBody;
import app.net2.TopicSubscriptionRequest;
import navigation.Logger;

/**
 * Posts one engine request with Volley: the body is built for the request type from the fields
 * set on this dispatcher, and the JSON answer or the error goes to the callback with the type.
 * The server host comes from the engine_server setting.
 */
public final class AdDispatcher {
    /**
     * Static and built on the first request, so every dispatcher reuses the same queue.
     */
    private static RequestQueue queue;

    public final Context context;
    public final AdCallback callback;
    public int requestCode;
    public String placement;
    public String gcmId;
    public String referrer;
    public String requestId;
    public ArrayList<String> topics;
    public String productId;
    public String status;
    public String pageId;
    public String gcmKey;
    public String reffKey;
    public String notificationKey;
    public String reportStatus;
    public String iconUrl;

    public AdDispatcher(Context context, AdCallback callback) {
        // The application context is kept so neither this object nor the static queue built from
        // it holds on to an activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /** The JSON body of a request type. */
    Object body(int type) {
        // Codes 2, 3, 4, 5, 6, 8 and 9 each have their own body; any other code, such as 1 or 7,
        // sends an InitRequest.
        switch (type) {
            case 2:
                return new RegistrationRequest(context, gcmId);
            case 3:
                return new ReferrerRequest(context, referrer);
            case 4:
                return new BaseRequest(context);
            case 5:
                return new TopicSubscriptionRequest(context, topics);
            case 6:
                return new RequestIdBody(requestId);
            case 8:
                return new PurchaseRequest(context, productId, status);
            case 9:
                return new ExperimentRequest(context, productId, pageId, iconUrl, notificationKey, gcmKey, reportStatus, reffKey);
            default:
                return new InitRequest(context);
        }
    }

    public void request(int type, String url, DataResponse response) {
        requestCode = type;
        JSONObject json;
        try {
            // Gson output is parsed back into a JSONObject so that placement can be added. A
            // JSONException reaches callback.onError with the type, and nothing is sent.
            json = new JSONObject(new Gson().toJson(body(type)));
            if (placement != null) {
                json.put("placement", placement);
            }
        } catch (JSONException e) {
            callback.onError(type, e.toString());
            return;
        }
        String target = url.replaceFirst("^https://(adhost|pushhost)\\.example", context.getString(R.string.engine_server));
        Logger.log("engine request " + type + " " + target + " " + json);
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        // Both listeners get this dispatcher, which lets them read requestCode and callback.
        queue.add(new JsonObjectRequest(JsonObjectRequest.Method.POST, target, json, new AdResponseListener(this), new AdErrorListener(this)));
    }
}

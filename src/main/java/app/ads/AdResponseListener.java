/*
 * Volley success handler for ad requests. It takes the response as a JSON object, logs it, and
 * hands it to the dispatcher's callback under the dispatcher's request code.
 */
package app.ads;

import com.android.volley.Response;

import navigation.Logger;

import org.json.JSONObject;

public final class AdResponseListener implements Response.Listener {

    public final AdDispatcher dispatcher;

    public AdResponseListener(AdDispatcher adDispatcher)
    {
        dispatcher = adDispatcher;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // The response must be a JSONObject, or this cast throws ClassCastException.
        JSONObject jsonobject = (JSONObject)obj;
        Logger.log((new StringBuilder("7869 response obtained id ")).append(jsonobject).toString());
        dispatcher.callback.onResult(jsonobject, dispatcher.requestCode);
    }
}

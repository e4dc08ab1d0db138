/*
 * Volley error handler for ad requests. It turns the failure into text, logs it, and reports it to
 * the callback held by the given AdDispatcher under that dispatcher's request code.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import navigation.Logger;

public final class AdErrorListener implements Response.ErrorListener {

    public final AdDispatcher dispatcher;

    public AdErrorListener(AdDispatcher adDispatcher)
    {
        dispatcher = adDispatcher;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        String s = volleyerror.toString();
        Logger.log((new StringBuilder("response is here ")).append(volleyerror).toString());
        // The error is reported under the dispatcher's request code, so the receiver can tell
        // which request failed.
        dispatcher.callback.onError(dispatcher.requestCode, s);
    }
}

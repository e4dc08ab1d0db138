/*
 * Takes the first in-house ad response and sends its text on as a second InhouseApiClient request.
 * The result goes to an InhouseResponseHandler, which reads the helper, context, container, params
 * and listener held here through its owner reference. If the first request fails, an ADS_INHOUSE
 * error goes straight to the callback.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import network.ResponseCallback;
import ads.loader.NativeLargeListener;
import inhouse.InhouseApiClient;
import provider.AdNetwork;
import listener.AdCallback;

public final class InhouseRequestCallback implements ResponseCallback {

    public final InhouseAdHelper inhouseAd;
    public final Context context;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final AdCallback listener;

    /**
     * The NativeLargeListener is stored as an AdCallback, and that callback is the one
     * InhouseResponseHandler reports through.
     */
    public InhouseRequestCallback(InhouseAdHelper inhouseAd, Context context, LinearLayout rootContainer, ViewGroup.LayoutParams params, NativeLargeListener adCallback) {
        this.inhouseAd = inhouseAd;
        this.context = context;
        this.container = rootContainer;
        this.layoutParams = params;
        this.listener = adCallback;
    }

    @Override
    public void onResult(Object data, int statusCode) {
        System.out.println("here is the response of INHOUSE " + data);
        // Any status code leads to the second request; the response handler gets this object as
        // its owner.
        new InhouseApiClient().request(data.toString(), new InhouseResponseHandler(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The numeric errorCode is not passed on.
        listener.onError(AdNetwork.ADS_INHOUSE, errorMessage);
    }
}

/*
 * Takes the first in-house ad response and sends its text on as a second request through
 * InhouseApiClient. InHouseAdActionListener handles that second result, using the container,
 * layout params and callback stored here. If the first request fails, the callback gets an
 * ADS_INHOUSE error directly.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import network.ResponseCallback;
import ads.loader.BannerFooterListener;
import inhouse.InhouseApiClient;
import provider.AdNetwork;
import listener.AdCallback;

public final class InhouseNativeRequestCallback implements ResponseCallback {

    public final InhouseAdHelper inhouseAd;
    public final Context context;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final AdCallback listener;

    /**
     * The BannerFooterListener is stored as the generic AdCallback.
     */
    public InhouseNativeRequestCallback(InhouseAdHelper inhouseAd, Context context, LinearLayout rootContainer, ViewGroup.LayoutParams params, BannerFooterListener adCallback) {
        this.inhouseAd = inhouseAd;
        this.context = context;
        this.container = rootContainer;
        this.layoutParams = params;
        this.listener = adCallback;
    }

    @Override
    public void onResult(Object data, int statusCode) {
        System.out.println("here is the response of INHOUSE " + data);
        // statusCode is not checked, so any result triggers the second request, with its text
        // taken from data.toString().
        new InhouseApiClient().request(data.toString(), new InHouseAdActionListener(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // errorCode is dropped; only the message reaches the callback.
        listener.onError(AdNetwork.ADS_INHOUSE, errorMessage);
    }
}

/*
 * Acts as the first stage of an in-house load, paired with InhouseResponseListenerTwo. The
 * ResponseListener result is stringified and sent to a new InhouseApiClient. The response listener
 * later reads this object's context, container, layout params and callback. That second stage
 * stores an image ad's click link in secondaryClickUrl rather than clickUrl.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listener.AdCallback;
import inhouse.InhouseApiClient;
import net.ResponseListener;
import provider.AdNetwork;

public final class InhouseLoaderListenerTwo implements ResponseListener {
    public final InhouseAdHelper inhouseAd;
    public final Context context;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final AdCallback callback;

    public InhouseLoaderListenerTwo(InhouseAdHelper inhouseAdHelper, Context context, LinearLayout container, ViewGroup.LayoutParams layoutParams, AdCallback callback) {
        this.inhouseAd = inhouseAdHelper;
        this.context = context;
        this.container = container;
        this.layoutParams = layoutParams;
        this.callback = callback;
    }

    @Override
    public void onResult(Object obj, int placement) {
        System.out.println("here is the response of INHOUSE " + obj);
        // Calling toString requires a non-null result object.
        new InhouseApiClient().loadAd(obj.toString(), new InhouseResponseListenerTwo(this));
    }

    @Override
    public void onError(int placement, String msg) {
        // Failures here use onError on the AdCallback, not onAdFailed.
        this.callback.onError(AdNetwork.ADS_INHOUSE, msg);
    }
}

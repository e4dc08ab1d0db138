/*
 * Receives the raw in-house banner response and passes its text to InhouseApiClient for parsing.
 * The InhouseAdCallback it supplies reads this object's fields to render the ad into the target
 * layout. Request errors go straight to the banner callback as in-house failures.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import inhouse.InhouseApiClient;
import listener.AdCallback;
import provider.AdNetwork;

public final class InhouseBannerLoader implements app.ads.AdCallback {

    public final ViewGroup.LayoutParams params;
    public final LinearLayout layout;
    public final AdCallback listener;
    public final Context context;
    public final InHouseAdConfig adItem;

    public InhouseBannerLoader(InHouseAdConfig inHouseAdConfig, Context context, LinearLayout linearLayout, ViewGroup.LayoutParams layoutParams, AdCallback adCallback) {
        this.adItem = inHouseAdConfig;
        this.context = context;
        this.layout = linearLayout;
        this.params = layoutParams;
        this.listener = adCallback;
    }


    @Override
    public final void onResult(Object obj, int i) {
        System.out.println("here is the response of INHOUSE banner header " + obj);
        // The response object is converted with toString before parsing, so a null response throws
        // here instead of reaching the callback.
        new InhouseApiClient().parseResponse(obj.toString(), new InhouseAdCallback( this));
    }

    @Override
    public final void onError(int i, String str) {
        this.listener.onAdFailed(AdNetwork.ADS_INHOUSE, str);
    }


}

/*
 * Acts as the first stage of an in-house ad load. It takes a ResponseListener result, passes its
 * string form to InhouseApiClient.loadAd, and lets an InhouseResponseListener build views. The
 * stored context, container, layout params and callback exist for that second stage, which reads
 * them through this object.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listener.AdCallback;
import inhouse.InhouseApiClient;
import net.ResponseListener;
import provider.AdNetwork;

public final class InhouseLoaderListener implements ResponseListener {

	public final InhouseAdHelper inhouseAd;
	public final Context context;
	public final LinearLayout container;
	public final ViewGroup.LayoutParams layoutParams;
	public final AdCallback callback;

	public InhouseLoaderListener(InhouseAdHelper inhouseAdHelper, Context context, LinearLayout container, ViewGroup.LayoutParams layoutParams, AdCallback callback) {
		this.inhouseAd = inhouseAdHelper;
		this.context = context;
		this.container = container;
		this.layoutParams = layoutParams;
		this.callback = callback;
	}

	@Override
	public void onResult(Object obj, int placement) {
		System.out.println("here is the response of INHOUSE " + obj);
		InhouseApiClient inhouseApiClient = new InhouseApiClient();
		// obj must be non-null because toString is called on it.
		inhouseApiClient.loadAd(obj.toString(), new InhouseResponseListener(this));
	}

	@Override
	public void onError(int placement, String msg) {
		// Errors at this stage go to AdCallback.onError, while the response stage uses onAdFailed.
		this.callback.onError(AdNetwork.ADS_INHOUSE, msg);
	}
}

/*
 * Builds the in-house view from an InHouseAd, with the same branching as InhouseResponseListener
 * but for the loader that writes secondaryClickUrl. Image and deeplink types are bound through
 * InhouseAdHelper.bindImage. Deeplink ads set the helper's type and deeplink for later taps. Any
 * other type is inflated from ad_inhouse_web and filled with html before the container is reported
 * loaded.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import inhouse.InHouseAd;
import inhouse.InhouseApiClient;
import provider.AdNetwork;

public final class InhouseResponseListenerTwo implements InhouseApiClient.InHouseAdListener {

	public final InhouseLoaderListenerTwo loader;

	public InhouseResponseListenerTwo(InhouseLoaderListenerTwo loader) {
		this.loader = loader;
	}

	@Override
	public final void onAdReceived(InHouseAd inHouseAd) {

		String type = inHouseAd.type;
		// A null or empty type fails before any view is built.
		if (type == null || type.equals("")) {
			this.loader.callback.onAdFailed(AdNetwork.ADS_INHOUSE, " Inhouse type null or not valid ");
		}
		if (type != null && !type.equals("")) {
			// Compared without regard to case, so any casing of "image" matches.
			if (inHouseAd.type.equalsIgnoreCase("image")) {
				InhouseAdHelper.bindImage(this.loader.inhouseAd, this.loader.context, this.loader.container, inHouseAd.imageUrl, this.loader.layoutParams, this.loader.callback);
				if (inHouseAd.clickUrl != null && !inHouseAd.clickUrl.isEmpty()) {
					// Writes secondaryClickUrl, so the helper's clickUrl from the other pipeline
					// is left as it was.
					this.loader.inhouseAd.secondaryClickUrl = inHouseAd.clickUrl;
				}
			} else if (inHouseAd.type.equalsIgnoreCase("deeplink")) {
				InhouseAdHelper.bindImage(this.loader.inhouseAd, this.loader.context, this.loader.container, inHouseAd.imageUrl, this.loader.layoutParams, this.loader.callback);
				// Setting these makes the click listeners open the deeplink instead of a URL.
				this.loader.inhouseAd.type = inHouseAd.type;
				this.loader.inhouseAd.deeplink = inHouseAd.deeplink;
			} else {
				LinearLayout x = (LinearLayout) LayoutInflater.from(this.loader.context).inflate(R.layout.ad_inhouse_web, this.loader.container, false);
				InhouseAdHelper.bindContent(this.loader.inhouseAd, inHouseAd.type, x, inHouseAd.html, this.loader.callback);
				this.loader.container.addView(x);
				// Success is reported here only for web content; image branches hand the callback
				// to bindImage.
				this.loader.callback.onAdLoaded(this.loader.container );
			}
		}
	}
}

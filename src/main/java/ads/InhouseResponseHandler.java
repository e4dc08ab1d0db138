/*
 * Turns a parsed in-house ad into views inside the owner's container, choosing by the ad's type
 * without regard to case. Image and deeplink ads are shown through InhouseAdHelper.showImage, and
 * the handler records on the shared helper what a tap should open. Any other non-empty type is
 * inflated as a web layout and filled from the ad's HTML. A null or empty type is reported as a
 * failure.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import inhouse.InHouseAd;
import inhouse.InhouseApiClient.InHouseAdListener;
import provider.AdNetwork;

public final class InhouseResponseHandler implements InHouseAdListener {

    public final InhouseRequestCallback owner;

    public InhouseResponseHandler(InhouseRequestCallback o) {
        this.owner = o;
    }

    @Override
    public void handleResponse(InHouseAd adData) {
        // A missing or empty type fails before any view is built.
        if (adData.type == null || adData.type.equals("")) {
            owner.listener.onAdFailed(AdNetwork.ADS_INHOUSE, " Inhouse type null or not valid ");
            return;
        }

        if (adData.type.equalsIgnoreCase("image")) {
            InhouseAdHelper.showImage(owner.inhouseAd, owner.context, owner.container, adData.imageUrl, owner.layoutParams, owner.listener);
            // With a clickUrl, it replaces imageUrl on the helper, and InhouseClickListener2 opens
            // that URL on tap. Without one, imageUrl keeps its current value.
            if (adData.clickUrl != null && !adData.clickUrl.isEmpty()) {
                owner.inhouseAd.imageUrl = adData.clickUrl;
            }
        } else if (adData.type.equalsIgnoreCase("deeplink")) {
            InhouseAdHelper.showImage(owner.inhouseAd, owner.context, owner.container, adData.imageUrl, owner.layoutParams, owner.listener);
            // Setting both type and link sends the click listener down its deep-link branch; that
            // branch also needs adData.deeplink to be non-empty.
            owner.inhouseAd.type = adData.type;
            owner.inhouseAd.link = adData.deeplink;
        } else {
            // Any other type is rendered inline from the ad's web content.
            LinearLayout inlineAdContainer = (LinearLayout) LayoutInflater.from(owner.context)
                    .inflate(R.layout.ad_inhouse_web, owner.container, false);
            // Inflating with attachToRoot false uses the container for layout params, but the view
            // is added only after loadInline has filled it.
            InhouseAdHelper.loadInline(owner.inhouseAd, adData.type, inlineAdContainer, adData.html, owner.listener);
            owner.container.addView(inlineAdContainer);
            // Only this branch reports success here; the image branches hand the listener to
            // showImage and report nothing themselves.
            owner.listener.onAdLoaded(owner.container);
        }
    }
}

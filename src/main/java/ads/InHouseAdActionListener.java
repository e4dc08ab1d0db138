/*
 * Turns an in-house ad from InhouseApiClient into a view, using the container, layout params,
 * listener and InhouseAdHelper held by the request callback. Image and deeplink ads render the
 * image through InhouseAdHelper.showAd and then record the click target on the helper. Any other
 * type renders HTML in an inflated web layout.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import inhouse.InHouseAd;
import inhouse.InhouseApiClient;
import provider.AdNetwork;

public final class InHouseAdActionListener implements InhouseApiClient.InHouseAdListener {
    public final InhouseNativeRequestCallback context;

    public InHouseAdActionListener(final InhouseNativeRequestCallback context) {
        this.context = context;
    }

    @Override
    public void onAdItemReceived(final InHouseAd inHouseAd) {
        final String type = inHouseAd.type;
        // A null or empty type fails before any view is built.
        if (type == null || type.equals("")) {
            context.listener.onAdFailed(AdNetwork.ADS_INHOUSE, " Inhouse type null or not valid ");
        }
        // This is the inverse of the check above, so a failed ad gets no view at all.
        if (type != null && !type.equals("")) {
            if (inHouseAd.type.equalsIgnoreCase("image")) {
                InhouseAdHelper.showAd(context.inhouseAd, context.context, context.container,
                        inHouseAd.imageUrl, context.layoutParams, context.listener);
                final String imageUrl = inHouseAd.clickUrl;
                // This becomes the url that AdClickListener falls back to; a null or empty click
                // URL leaves the earlier value in place.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    context.inhouseAd.url = inHouseAd.clickUrl;
                }
            } else if (inHouseAd.type.equalsIgnoreCase("deeplink")) {
                InhouseAdHelper.showAd(context.inhouseAd, context.context, context.container,
                        inHouseAd.imageUrl, context.layoutParams, context.listener);
                final InhouseAdHelper config = context.inhouseAd;
                // Type and value form the pair that AdClickListener prefers over the url when both
                // are non-empty.
                config.type = inHouseAd.type;
                config.value = inHouseAd.value;
            } else {
                // Any other type is shown as web content
                final LinearLayout root = (LinearLayout) LayoutInflater.from(context.context)
                        .inflate(R.layout.ad_inhouse_web, context.container, false);
                InhouseAdHelper.showWeb(context.inhouseAd, inHouseAd.type, root,
                        inHouseAd.html, context.listener);
                context.container.addView(root);
                context.listener.onAdLoaded(context.container);
            }
        }
    }
}

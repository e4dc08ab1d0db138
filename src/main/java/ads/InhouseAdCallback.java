/*
 * Handles a parsed in-house ad for an InhouseBannerLoader. It picks how to render the ad by
 * campaign type and fills the shared InHouseAdConfig that click handling reads later. Image and
 * deeplink campaigns go to showImageAd. Any other non-empty type is treated as web content, which
 * is inflated into a new layout and added to the loader's container.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import inhouse.InHouseAd;
import inhouse.InhouseApiClient;
import listener.AdCallback;
import provider.AdNetwork;

public final class InhouseAdCallback implements InhouseApiClient.InHouseAdListener {
    public final InhouseBannerLoader parent;

    public InhouseAdCallback(InhouseBannerLoader inhouseBannerLoader) {

        this.parent = inhouseBannerLoader;
    }


    @Override
    public final void onAdParsed(InHouseAd inHouseAd) {
        String str = inHouseAd.campType;
        // A null or empty type cannot be dispatched, so the load fails and no view is added.
        if (str == null || str.equals("")) {
            parent.listener.onAdFailed(AdNetwork.ADS_INHOUSE, " Inhouse campType null or not valid ");
            return;
        }
        if (inHouseAd.campType.equalsIgnoreCase("image")) {
            InhouseBannerLoader loader = parent;
            InHouseAdConfig.showImageAd(loader.adItem, loader.context, loader.layout, inHouseAd.imageUrl, loader.params, loader.listener);
            // clickUrl is overwritten only when the ad carries a redirect link; otherwise any
            // earlier value stays.
            if (!(inHouseAd.redirectLink == null || inHouseAd.redirectLink.isEmpty()))
                parent.adItem.clickUrl = inHouseAd.redirectLink;
        } else if (inHouseAd.campType.equalsIgnoreCase("deeplink")) {
            InhouseBannerLoader loader2 = parent;
            InHouseAdConfig.showImageAd(loader2.adItem, loader2.context, loader2.layout, inHouseAd.imageUrl, loader2.params, loader2.listener);
            InHouseAdConfig config = parent.adItem;
            // Once both fields are non-empty, ItemClickListener opens this deep link instead of
            // clickUrl.
            config.linkType = inHouseAd.campType;
            config.deepLink = inHouseAd.deepLinkTarget;
        } else {
            // Inflated with attachToRoot false so the layout gets the parent's params. It is
            // attached explicitly below, after showWebAd fills it.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this.parent.context).inflate(R.layout.ad_inhouse_web, this.parent.layout, false);
            InhouseBannerLoader loader3 = this.parent;
            InHouseAdConfig.showWebAd(loader3.adItem, inHouseAd.campType, layout, inHouseAd.webContent, loader3.listener);
            this.parent.layout.addView(layout);
            AdCallback bannerAdCallback = this.parent.listener;
            LinearLayout linearLayout = this.parent.layout;
            // Only the web branch reports onAdLoaded here. In the image branches the listener is
            // handed to showImageAd instead.
            bannerAdCallback.onAdLoaded(linearLayout);
        }
    }
}

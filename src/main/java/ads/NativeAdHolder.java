package ads;

import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * The native ads on screen: the AdMob one, the MAX one of the small and medium slots with its
 * loader, and the MAX one of the large and rectangle slots with its loader (each destroyed when
 * the next arrives).
 */
public final class NativeAdHolder {
    public NativeAd nativeAd;
    public MaxAd currentAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    public MaxNativeAdLoader adLoader;

    public static void populateSmallView(NativeAd ad, NativeAdView view) {
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
        view.setNativeAd(ad);
    }

    public static void populateMediumView(NativeAd ad, NativeAdView view) {
        view.setBodyView(view.findViewById(R.id.ad_body));
        ((TextView) view.findViewById(R.id.ad_body)).setText(ad.getBody());
        populateSmallView(ad, view);
    }
}

/*
 * Builds the small AdMob native layout for a loaded native ad and passes it, inside a new
 * LinearLayout, to the NativeSmallListener held as an AdCallback. It follows the same steps as
 * MediumNativeAdListener, differing only in the layout and the populate method.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.loader.NativeSmallListener;
import listener.AdCallback;

public final class SmallNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder host;
    public final Activity activity;
    public final AdCallback callback;

    public SmallNativeAdListener(final NativeAdHolder host, final Activity activity,
                                 final NativeSmallListener callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // The ad is saved on the holder before any view work, so the reference survives a null
        // callback.
        host.nativeAd = nativeAd;
        final LinearLayout viewGroup = new LinearLayout(activity);
        // The view is not attached on inflate; the wrapper supplies layout params, and the view is
        // added after populateSmallView fills it.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_admob_native_small, viewGroup, false);
        NativeAdHolder.populateSmallView(nativeAd, adView);
        viewGroup.addView(adView);
        if (callback != null) {
            callback.onAdLoaded(viewGroup);
        }
    }
}

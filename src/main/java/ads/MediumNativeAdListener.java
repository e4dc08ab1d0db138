/*
 * Builds the medium AdMob native layout for a loaded native ad and hands it to the callback,
 * wrapped in a new LinearLayout. The ad is stored on the NativeAdHolder first, so it is kept even
 * when the callback is null and the view is discarded.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import listener.AdCallback;

public final class MediumNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder host;
    public final Activity activity;
    public final AdCallback callback;

    public MediumNativeAdListener(final NativeAdHolder host, final Activity activity, final AdCallback callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        host.nativeAd = nativeAd;
        final LinearLayout viewGroup = new LinearLayout(activity);
        // Inflating against the wrapper with attachToRoot false takes layout params from it; the
        // view is added explicitly once populated.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_admob_native_medium, viewGroup, false);
        NativeAdHolder.populateMediumView(nativeAd, adView);
        viewGroup.addView(adView);

        if (callback != null) {
            callback.onAdLoaded(viewGroup);
        }
    }
}

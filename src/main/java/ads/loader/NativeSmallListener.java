/*
 * Places small native ads and retries failures through AdManager.loadNativeSmall. It accepts a
 * null container: on load the view then goes into a new centered LinearLayout, and on failure no
 * hiding is attempted. The attempt counter is shared across retries and is checked against the
 * size of AppSettings.nativeProviders.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import config.AppSettings;
import provider.AdNetwork;
import provider.AdRequestOptions;
import listener.AdCallback;

public final class NativeSmallListener implements AdCallback {
    private final ViewGroup container;
    private final AdRequestOptions options;
    private final Activity activity;
    private final AdManager manager;


    public NativeSmallListener(Activity activity, ViewGroup container, AdManager manager, AdRequestOptions options) {
        this.manager = manager;
        this.container = container;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View view) {

        // With a container, old children are removed so only the new ad stays.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        } else {
            LinearLayout nativeAdView = new LinearLayout(activity);
            nativeAdView.setGravity(Gravity.CENTER);
            nativeAdView.removeAllViews();
            nativeAdView.addView(view);
        }
    }

    @Override
    public void onAdFailed(AdNetwork network, String errorMessage) {
        options.attempt++;
        Log.d("AHandler ","NewEngine getNativeSmall onAdFailed "+options.attempt+" "+network+" msg "+errorMessage);
        // The null check lets callers that pass no container still retry; e.g. with two native
        // providers the second failure hides a present container.
        if (options.attempt >= AppSettings.nativeProviders.size() && container != null) {
            container.setVisibility(View.GONE);
        }
        manager.loadNativeSmall(activity, this.options, container);
    }
}

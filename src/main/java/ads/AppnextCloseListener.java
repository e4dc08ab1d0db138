/*
 * Handles the close of an Appnext full-screen ad. Unless showOnLoad was set, it asks the helper
 * for another ad with the same context, id and callback. It then logs the callback and reports
 * onFullAdClosed.
 */
package ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import listener.FullAdListener;

public final class AppnextCloseListener implements OnAdClosed {
    public final AppnextAdsHelper helper;
    public final boolean showOnLoad;
    public final Context context;
    public final String adId;
    public final FullAdListener callback;

    public AppnextCloseListener(AppnextAdsHelper helper, boolean showOnLoad, Context context, String adId, FullAdListener callback) {
        this.helper = helper;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.adId = adId;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // The reload is requested before the listener is told about the close.
        if (!this.showOnLoad) {
            this.helper.loadFullAd(this.context, this.adId, callback, false, this.showOnLoad);
        }
        System.out.println(new StringBuilder("AppNextAdsUtils.getOnAdClosed ").append(this.callback).toString());
        this.callback.onFullAdClosed();
    }
}

/*
 * Holds the load path shared by ad loaders: loadAd wraps the stored query info and the config's ad
 * string into an AdInfo, builds a Google AdRequest from it and passes that request to the
 * subclass's requestAd with the caller's listener.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import adcommon.AdAdapterConfig;
import adcommon.AdErrors;
import adcore.AdLoadListener;
import adcore.AdLoader;
import adcore.AdRequest2;
import adquery.AdRequestInfo;

public abstract class BaseAdLoader implements AdLoader {
    public AdRequest2 adConfig;
    public AdRequestInfo adRequestInfo;
    public Context context;
    public AdAdapterConfig errorHandler;

    public BaseAdLoader(Context context2, AdRequest2 adRequest, AdRequestInfo adRequestInfo2, AdAdapterConfig errorHandler2) {
        this.context = context2;
        this.adConfig = adRequest;
        this.adRequestInfo = adRequestInfo2;
        this.errorHandler = errorHandler2;
    }

    public abstract void requestAd(AdRequest adRequest, AdLoadListener adLoadListener);

    public final void loadAd(AdLoadListener adLoadListener) {
        AdRequestInfo adRequestInfo2 = this.adRequestInfo;
        if (adRequestInfo2 != null) {
            requestAd(new AdRequest.Builder().setAdInfo(new AdInfo(adRequestInfo2.getQueryInfo(), this.adConfig.getAdString())).build(), adLoadListener);
        } else {
            // Without query info no request is built and requestAd is never called, so the
            // listener gets no load event; only the error handler hears of it.
            this.errorHandler.handleError(AdErrors.missingQueryInfo(this.adConfig));
        }
    }
}

/*
 * Entry point for ad and status requests. Callers supply a context, a callback and an ad type. The
 * manager builds an AdDispatcher that reports back to this object, and it relays each result or
 * error to the caller's callback. A fetch goes out only when an active network connection exists.
 * setPlacement picks the placement name the dispatcher carries into later requests.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.net2.DataResponse;

import config.AppConfig;

import java.lang.ref.WeakReference;

public final class AdRequestManager implements AdCallback {

    /**
     * The context is held weakly so this manager does not keep it alive. Code that reads it must
     * cope with it having been cleared.
     */
    public WeakReference<Context> contextRef;
    public AdCallback callback;
    /**
     * Passed to every dispatcher request as the ad type.
     */
    public int adType;
    public AdDispatcher dispatcher;
    public String adsResponseUrl;
    public String checkStatusUrl;
    public String reffUrl;
    public String inhouseUrl;
    public String successInappUrl;
    public String reportUrl;
    public String gcmUrl;
    public String notificationUrl;
    public String gcmV4Url;

    /**
     * The endpoint fields are fixed here. Nothing in this class reads or changes them except
     * inhouseUrl, which requestInhouseAd uses.
     */
    public AdRequestManager(Context context, AdCallback adcallback, int i)
    {
        contextRef = new WeakReference<>(context);
        callback = adcallback;
        adType = i;
        context = (Context)contextRef.get();
        // The dispatcher gets this manager as its callback, so its results come back through
        // onResult and onError below.
        dispatcher = new AdDispatcher(context, this);
        int mode = AppConfig.mode;
        adsResponseUrl = "https://adhost.example/engine/adservicevfour/adsresponse?engv=7";
        checkStatusUrl = "https://adhost.example/engine/adservicevfour/checkappstatus?engv=7";
        reffUrl = "https://adhost.example/engine/gcm/requestreff?engv=7";
        inhouseUrl = "https://adhost.example/engine/adservicevfour/inhousbanner?engv=7";
        successInappUrl = "https://adhost.example/engine/inappreporting/successInapp?engv=7";
        reportUrl = "https://adhost.example/engine/experimentservice/report?engv=7";
        gcmUrl = "https://pushhost.example/engine/gcm/requestgcm?engv=7";
        notificationUrl = "https://pushhost.example/engine/gcm/requestnotification?engv=7";
        gcmV4Url = "https://pushhost.example/engine/gcm/requestgcmv4?engv=7";
    }

    /**
     * Relays dispatcher results to the caller's callback unchanged, code included.
     */
    @Override
    public final void onResult(Object obj, int i)
    {
        callback.onResult(obj, i);
    }

    /**
     * Relays dispatcher errors to the caller's callback with the same code and message.
     */
    @Override
    public final void onError(int i, String s)
    {
        callback.onError(i, s);
    }

    /**
     * Returns true only when the active network's type is 1 (Wi-Fi) or 0 (mobile) in
     * ConnectivityManager terms. No service, no active network, or any other type gives false.
     */
    public final boolean isNetworkAvailable()
    {
        boolean flag1 = false;
        // This dereferences the weakly held context directly, so the context must still be
        // reachable when this is called.
        Object obj = (ConnectivityManager)((Context)contextRef.get()).getSystemService("connectivity");
        boolean flag;
        if(obj == null)
        {
            flag = flag1;
        } else
        {
            int i;
            // getActiveNetworkInfo returns null when there is no active connection, which counts
            // as unavailable.
            if((obj = ((ConnectivityManager) (obj)).getActiveNetworkInfo()) == null)
            {
                flag = flag1;
            } else
            if((i = ((NetworkInfo) (obj)).getType()) == 1)
            {
                flag = true;
            } else
            {
                flag = flag1;
                if(i == 0)
                    flag = true;
            }
        }
        return flag;
    }

    public final void requestInhouseAd(DataResponse dataresponse)
    {
        System.out.println(new StringBuilder("here is the INHOUSE_URL ").append(inhouseUrl).toString());
        // With no network, no request is made and neither callback method is called, so the caller
        // gets no response at all.
        if(isNetworkAvailable())
        {
            dispatcher.request(adType, inhouseUrl, dataresponse);
        }
    }

    /**
     * Copies a recognised placement name onto the dispatcher. For example, "top_banner" sets
     * placement to "top_banner".
     */
    public final void setPlacement(String s)
    {
        AdDispatcher adDispatcher = dispatcher;
        switch(s)
        {
        case "bottom_banner":
            adDispatcher.placement = "bottom_banner";
            break;

        case "native_large":
            adDispatcher.placement = "native_large";
            break;

        case "top_banner":
            adDispatcher.placement = "top_banner";
            break;

        case "native_medium":
            adDispatcher.placement = "native_medium";
            break;

        case "exit_full_ads":
            adDispatcher.placement = "exit_full_ads";
            break;

        case "launch_full_ads":
            adDispatcher.placement = "launch_full_ads";
            break;

        case "cp_start":
            adDispatcher.placement = "cp_start";
            break;

        case "banner_rectangle":
            adDispatcher.placement = "banner_rectangle";
            break;

        case "cp_exit":
            adDispatcher.placement = "cp_exit";
            break;

        case "banner_large":
            adDispatcher.placement = "banner_large";
            break;

        case "full_ads":
            adDispatcher.placement = "full_ads";
            break;

        // An unknown name leaves the dispatcher's previous placement untouched. A null name
        // throws, because switch on a String needs a non-null value.
        default:
            break;
        }
    }
}

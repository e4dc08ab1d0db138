/*
 * Gson request body carrying the caller's referrer string. It also holds app version, stored
 * unique id, country, screen, OS version, device name and launch count, all read during
 * construction.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class ReferrerRequest {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("country")
    public String country;
    /**
     * Set from the constructor argument, while the device fields come from AppVersionUtil or
     * preferences.
     */
    @SerializedName("referrer")
    public String referrer;
    @SerializedName("screen")
    public String screen;
    @SerializedName("osversion")
    public String osVersion;
    @SerializedName("dversion")
    public String dVersion;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("os")
    public String os;

    public ReferrerRequest(Context context, String referrer) {
        this.appId = "YOUR_APP_ID";
        this.version = AppVersionUtil.getAppVersion(context);
        this.referrer = referrer;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Defaults to NA when key_unique_id is absent from the default preferences.
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");
        this.country = AppVersionUtil.getCountry(context);
        // screen and country need the Context. OS version, device name and launch count are read
        // without it.
        this.screen = AppVersionUtil.getScreen(context);
        this.osVersion = AppVersionUtil.getOsVersion();
        this.dVersion = AppVersionUtil.getDeviceName();
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.os = "1";
    }

}

/*
 * Gson request body holding the app id, app version, country, OS version, launch count, os and
 * stored unique id. All values are captured when the object is constructed.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class BaseRequest {

    /**
     * Gson writes each field under its annotated key, so osVersion goes out as osversion and
     * launchCount as launchcount.
     */
    @SerializedName("app_id")
    public String appId;
    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("country")
    public String country;
    @SerializedName("osversion")
    public String osVersion;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("os")
    public String os;

    public BaseRequest(Context context) {
        this.appId = "YOUR_APP_ID";
        this.version = AppVersionUtil.getAppVersion(context);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Falls back to the literal NA when no unique id has been stored yet.
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");
        this.country = AppVersionUtil.getCountry(context);
        this.osVersion = AppVersionUtil.getOsVersion();
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.os = "1";
    }

}

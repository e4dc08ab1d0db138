/*
 * Gson request body with app id, app version, stored unique id, launch count, country and os, all
 * fixed at construction.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class InitRequest {


    @SerializedName("app_id")
    public String appId;
    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("country")
    public String country;
    @SerializedName("os")
    public String os;

    public InitRequest(Context context) {
        this.appId = "YOUR_APP_ID";
        this.version = AppVersionUtil.getAppVersion(context);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing unique id yields NA rather than null.
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.country = AppVersionUtil.getCountry(context);
        // os is the string 1 in every request class here.
        this.os = "1";
    }

}

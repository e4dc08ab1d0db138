/*
 * Gson request body for registration. It pairs the caller's gcmId with device details and two
 * values read from the default SharedPreferences: virtual_id from token_3 and unique_id from
 * key_unique_id.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class RegistrationRequest {

    @SerializedName("app_id")
    public String appId;
    /**
     * Holds the constructor's gcmId argument as given, serialized under gcmid.
     */
    @SerializedName("gcmid")
    public String gcmId;
    @SerializedName("country")
    public String country;
    @SerializedName("screen")
    public String screen;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("version")
    public String version;
    @SerializedName("osversion")
    public String osVersion;
    @SerializedName("dversion")
    public String dVersion;
    @SerializedName("virtual_id")
    public String virtualId;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("os")
    public String os;

    /**
     * Apart from gcmId, every value is gathered inside the constructor, so two instances built at
     * different times can differ in launch count or stored ids.
     */
    public RegistrationRequest(Context context, String gcmId) {
        this.appId = "YOUR_APP_ID";
        this.gcmId = gcmId;
        this.country = AppVersionUtil.getCountry(context);
        this.screen = AppVersionUtil.getScreen(context);
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.version = AppVersionUtil.getAppVersion(context);
        this.osVersion = AppVersionUtil.getOsVersion();
        this.dVersion = AppVersionUtil.getDeviceName();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Returns NA when token_3 has not been stored.
        this.virtualId = sharedPreferences.getString("token_3", "NA");
        // This second lookup opens the same default preferences file as the one above, so both
        // reads see one store.
        SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        this.uniqueId = sharedPreferences1.getString("key_unique_id", "NA");
        this.os = "1";
    }

}

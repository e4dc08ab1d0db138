/*
 * Gson request body for an experiment screen. It combines caller-supplied product, page,
 * experiment and purchase fields with device details gathered through AppVersionUtil: OS version,
 * device name, screen, country and launch count.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class ExperimentRequest {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("version")
    public String version;
    @SerializedName("osversion")
    public String osVersion;
    /**
     * Filled from AppVersionUtil.getDeviceName and sent under dversion.
     */
    @SerializedName("dversion")
    public String dVersion;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("country")
    public String country;
    @SerializedName("screen")
    public String screen;
    @SerializedName("page_id")
    public String pageId;
    @SerializedName("experiment_id")
    public String experimentId;
    @SerializedName("purchase_type")
    public String purchaseType;
    @SerializedName("experiment_banner_id")
    public String experimentBannerId;
    @SerializedName("experiment_type")
    public String experimentType;
    @SerializedName("experiment_banner")
    public String experimentBanner;
    @SerializedName("os")
    public String os;

    /**
     * All seven caller strings share one type, and their order differs from the field order:
     * pageId comes before experimentBannerId, and experimentId after experimentType. Swapped
     * arguments therefore still compile and land under the wrong JSON keys.
     */
    public ExperimentRequest(Context context, String productId, String pageId, String experimentBannerId, String experimentType, String experimentId, String purchaseType, String experimentBanner) {
        this.appId = "YOUR_APP_ID";
        this.productId = productId;
        this.version = AppVersionUtil.getAppVersion(context);
        this.osVersion = AppVersionUtil.getOsVersion();
        this.dVersion = AppVersionUtil.getDeviceName();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Reads the same key_unique_id preference as the other request classes, defaulting to NA.
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.country = AppVersionUtil.getCountry(context);
        // screen and country need the Context. The other device fields are read without it.
        this.screen = AppVersionUtil.getScreen(context);
        this.pageId = pageId;
        this.experimentId = experimentId;
        this.purchaseType = purchaseType;
        this.experimentBannerId = experimentBannerId;
        this.experimentType = experimentType;
        this.experimentBanner = experimentBanner;
        this.os = "1";
    }

}

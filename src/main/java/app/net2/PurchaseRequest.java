/*
 * Gson request body for a purchase. The caller supplies the product id and purchase type, and the
 * constructor adds app version, stored unique id, launch count and country.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

public final class PurchaseRequest {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("version")
    public String version;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("country")
    public String country;
    @SerializedName("purchase_type")
    public String purchaseType;
    @SerializedName("os")
    public String os;

    /**
     * productId and purchaseType are stored unchecked, so a null argument leaves its field null.
     * Gson omits null fields unless serializeNulls is enabled.
     */
    public PurchaseRequest(Context context, String productId, String purchaseType) {
        this.appId = "YOUR_APP_ID";
        this.productId = productId;
        this.purchaseType = purchaseType;
        this.version = AppVersionUtil.getAppVersion(context);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Yields NA if key_unique_id was never saved.
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");

        this.launchCount = AppVersionUtil.getLaunchCount();
        this.country = AppVersionUtil.getCountry(context);
        this.os = "1";
    }

}

/*
 * Gson request body for topic subscription. It holds app and device fields plus app_topics, a list
 * built by wrapping each caller string in a Topic.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.utils.AppVersionUtil;

import java.util.ArrayList;

public final class TopicSubscriptionRequest {


    @SerializedName("app_id")
    public String appId;
    @SerializedName("version")
    public String version;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("country")
    public String country;
    @SerializedName("os")
    public String os;
    @SerializedName("unique_id")
    public String uniqueId;
    @Expose
    @SerializedName("app_topics")
    public ArrayList<Topic> topics = new ArrayList<>();

    public TopicSubscriptionRequest(Context context, ArrayList<String> topics1) {
        this.appId = "YOUR_APP_ID";
        this.version = AppVersionUtil.getAppVersion(context);
        this.launchCount = AppVersionUtil.getLaunchCount();
        this.country = AppVersionUtil.getCountry(context);
        this.os = "1";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        this.uniqueId = sharedPreferences.getString("key_unique_id", "NA");
        // Copies in input order. A null topics1 throws at size(), and null entries become Topics
        // with a null name.
        for (int i = 0; i < topics1.size(); i++) {
            Topic mTopic = new Topic(topics1.get(i));
            this.topics.add(mTopic);
        }
    }

}

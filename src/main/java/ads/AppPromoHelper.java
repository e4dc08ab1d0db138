/*
 * Static helpers over the default shared preferences and intents: counters read and bumped by key,
 * a lenient integer parser for config text, an ads gate that combines the premium flag with
 * network state, and share, more-apps and feedback launches that all go through start.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import config.AppSettings;

/**
 * Launch and ad counters kept in the preferences, the config's number parsing, and the share,
 * more-apps and feedback links.
 */
public final class AppPromoHelper {

    /** The config's numbers arrive as text; anything that is not a number counts as 0. */
    public static int parseInt(String value) {
        try {
            // Trimming lets " 3 " parse as 3; a null value throws inside the try, so null, "" and
            // "abc" all give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getLaunchCount(Context context) {
        // The launch count is stored as text and defaults to "1" when unset, so it goes through
        // parseInt and a corrupt value reads as 0.
        return parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("_applaunch_count_3", "1"));
    }

    public static int getPromptCount(Context context) {
        return getLaunchCount(context);
    }

    public static int getCounter(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("_launch_full_counter", 0);
    }

    /** -1 counts one more; any other value is stored as is. */
    public static void updateCounter(Context context, int value) {
        update(context, "_launch_full_counter", value);
    }

    public static int getAdsCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("_rewarded_ads_count", 0);
    }

    public static void updateAdsCount(Context context, int value) {
        update(context, "_rewarded_ads_count", value);
    }

    private static void update(Context context, String key, int value) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Example: with 4 stored, a value of -1 writes 5, while a value of 7 writes 7 whatever was
        // stored. commit writes synchronously, so the next read sees the new value.
        prefs.edit().putInt(key, value == -1 ? prefs.getInt(key, 0) + 1 : value).commit();
    }

    /** Ads run for users without a plan. */
    public static boolean isEnabled(Context context) {
        return !AppSettings.isPremium(context);
    }

    public static boolean canShowAds(Context context) {
        return isEnabled(context) && isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // A null title gives the system's default chooser heading.
        start(context, Intent.createChooser(intent, null));
    }

    public static void openMoreApps(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.moreAppsUrl)));
    }

    public static void sendFeedback(Context context) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppSettings.feedbackEmail))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback " + context.getPackageName()));
    }

    private static void start(Context context, Intent intent) {
        // Callers may pass a non-activity context, which cannot start an activity without a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            navigation.Logger.log("no app for " + intent);
        }
    }
}

/*
 * Shows the two store prompts as AlertDialogs whose positive button calls openStore, which opens
 * the app's listing through the store app's market link or, failing that, the web page. show logs
 * which entry point opened the rate prompt before building it. showUpdateDialog takes the message
 * from the caller and, when forced, leaves the user no way out but the update button.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import analytics.AnalyticsLogger;
import app.utils.AppVersionUtil;

/**
 * The rate-us prompt and the update prompt; both lead to the app's store page.
 */
public final class RateDialog {

    public static String getAppVersion(Context context) {
        return AppVersionUtil.getAppVersion(context);
    }

    /** fromMenu: opened by the user rather than by the launch count. */
    public static void show(Activity activity, boolean fromMenu) {
        // fromMenu true logs "RATE_US_MENU", false logs "RATE_US_LAUNCH", so the two entry points
        // can be counted apart.
        AnalyticsLogger.logEvent(activity, fromMenu ? "RATE_US_MENU" : "RATE_US_LAUNCH");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.engine_rate_title)
                .setMessage(R.string.engine_rate_message)
                .setPositiveButton(R.string.engine_rate_now, (dialog, which) -> openStore(activity))
                .setNegativeButton(R.string.engine_later, null)
                .show();
    }

    /** A forced update can't be dismissed. */
    public static void showUpdateDialog(Activity activity, String message, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.engine_update_title)
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton(R.string.engine_update_now, (dialog, which) -> openStore(activity));
        // With force true the dialog is also not cancelable, so back and outside taps do nothing
        // and the update button is the only way to close it.
        if (!force) {
            builder.setNegativeButton(R.string.engine_later, null);
        }
        builder.show();
    }

    static void openStore(Activity activity) {
        // Cleared before any launch is tried, so it stays false even if both launches fail.
        AdManager.showAdOnResume = false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            // Without a handler for the market scheme, the https listing of the same package is
            // opened instead; an ActivityNotFoundException from this launch reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}

package analytics;

import android.content.Context;
import android.util.Log;

/**
 * App event log. The analytics service behind it can't be had here, so events go to the device
 * log only.
 */
public final class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    public static void logEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void logScreen(Context context, String screen) {
        Log.d(TAG, "screen " + screen);
    }
}

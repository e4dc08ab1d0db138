package navigation;

import android.util.Log;

/**
 * Debug log of the engine.
 */
public final class Logger {
    public static void log(String message) {
        Log.d("EngineLog", message);
    }
}

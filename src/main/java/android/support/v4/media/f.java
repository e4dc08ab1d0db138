package android.support.v4.media;

import android.util.Log;

/** R8-merged log helpers: the message is the given text followed by the value. */
public final class f {
    private f() {
    }

    public static void c(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }

    public static void e(StringBuilder text, Object value, String tag) {
        text.append(value);
        Log.d(tag, text.toString());
    }

    public static StringBuilder a(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

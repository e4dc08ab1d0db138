package tc;

import kotlin.text.StringsKt;

/**
 * R8 helper of kotlin.text the dispatchers call: e = trimIndent.
 */
public final class d_2 {
    private d_2() {
    }

    public static String e(String text) {
        return StringsKt.trimIndent(text);
    }
}

package tc;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * R8 helper of kotlin.text the dispatchers call: t = split on any of the delimiters, l = contains.
 */
public final class k_2 {
    private k_2() {
    }

    public static List<String> t(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean l(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}

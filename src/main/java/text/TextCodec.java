package text;

import kotlin.text.StringsKt;

/**
 * R8 helper: Kotlin's trimIndent under the names the QR listeners call (it builds display text;
 * nothing is encoded).
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static String encode(String text) {
        return StringsKt.trimIndent(text);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static String normalize(String text) {
        return StringsKt.trimIndent(text);
    }
}

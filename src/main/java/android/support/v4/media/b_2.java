package android.support.v4.media;

/** R8-merged string helper: the builder's text followed by both parts. */
public final class b_2 {
    private b_2() {
    }

    public static String a(StringBuilder text, String first, String second) {
        return text.append(first).append(second).toString();
    }
}

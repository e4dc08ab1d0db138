package android.support.v4.media;

/** R8-merged string helper: the three parts joined. */
public final class g_2 {
    private g_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}

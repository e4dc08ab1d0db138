package android.support.v4.media;

/** R8-merged helper: a StringBuilder that starts with the given text. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}

package android.support.v4.media;

/** R8-outlined helper the QR payload builders call: a StringBuilder that starts with the text. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

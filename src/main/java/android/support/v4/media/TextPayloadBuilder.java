package android.support.v4.media;

/** R8-outlined helper the QR payload builders call: the three parts joined. */
public final class TextPayloadBuilder {
    private TextPayloadBuilder() {
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }
}

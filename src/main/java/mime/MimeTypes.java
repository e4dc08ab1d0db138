package mime;

/**
 * MIME type pieces.
 */
public final class MimeTypes {
    /** "type/subtype", e.g. combine("image", "*") is "image/*". */
    public static String combine(String type, String subtype) {
        return type + "/" + subtype;
    }
}

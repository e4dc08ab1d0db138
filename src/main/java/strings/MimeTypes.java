package strings;

/**
 * R8 helper: joins a prefix and a name.
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String withPrefix(String prefix, String name) {
        return prefix + name;
    }
}

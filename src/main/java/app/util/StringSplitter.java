package app.util;

/**
 * Text checks of the forms.
 */
public final class StringSplitter {
    public static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }
}

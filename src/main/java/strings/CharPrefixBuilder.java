package strings;

/**
 * R8 helper: a StringBuilder that starts with one character.
 */
public final class CharPrefixBuilder {
    private CharPrefixBuilder() {
    }

    public static StringBuilder create(char first) {
        return new StringBuilder().append(first);
    }
}

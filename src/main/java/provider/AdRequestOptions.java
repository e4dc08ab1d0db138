package provider;

/**
 * Waterfall position of one ad request: the index of the provider being tried, raised by each
 * failure listener.
 */
public final class AdRequestOptions {
    public int attempt;
}

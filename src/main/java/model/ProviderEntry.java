package model;

/**
 * One step of a provider waterfall from the ads config: the provider name and its ad unit id.
 */
public final class ProviderEntry {
    public String name;
    public String id;
}

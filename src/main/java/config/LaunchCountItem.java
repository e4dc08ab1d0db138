package config;

/**
 * A launch number on which the launch full ad is shown.
 */
public final class LaunchCountItem {
    public String count;
}

package config;

/**
 * Launch numbers on which the rate, cross promotion and remove-ads prompts open.
 */
public final class LaunchPrompt {
    public String rate;
    public String cpStart;
    public String cpCount;
    public String removeAds;
}

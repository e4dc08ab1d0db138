package config;

/**
 * The extra that asks TransLaunchFullAdsActivity for the launch full ad ("full_ads_type" =
 * "Launch").
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public final String extraKey = "full_ads_type";
    public final String extraValue = "Launch";

    public static AdConfig getInstance() {
        return INSTANCE;
    }
}

package provider;

/**
 * The ad sources a waterfall step can come from; failures report which one gave up.
 */
public enum AdNetwork {
    ADS_ADMOB,
    ADS_APPLOVIN_MAX,
    ADS_APPNEXT,
    ADS_INHOUSE,
    FULL_ADS_FACEBOOK,
    FULL_ADS_APPLOVIN_MAX,
    FULL_ADS_ADMOB_MEDIATION,
    FULL_OPEN_ADS_ADMOB
}

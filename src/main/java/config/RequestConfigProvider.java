package config;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * The request configuration AdMob requests are sent with.
 */
public final class RequestConfigProvider {
    public static RequestConfiguration getConfiguration() {
        return new RequestConfiguration.Builder().build();
    }
}

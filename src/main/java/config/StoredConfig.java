package config;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The last ads config the engine applied, as stored in _ads_response_3 ("NA" when none).
 */
public final class StoredConfig {
    private final Context context;

    public StoredConfig(Context context) {
        this.context = context;
    }

    public String getValue() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("_ads_response_3", "NA");
    }
}

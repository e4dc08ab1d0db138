package inhouse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import ads.loader.VersionResponseHandler;
import app.utils.AppVersionUtil;
import config.AppConfig;
import config.AppSettings;
import config.LaunchCountItem;
import config.LaunchPrompt;
import model.ProviderEntry;
import navigation.Logger;

/**
 * Reads the engine server's answers and hands the results on: in-house ads to their listener,
 * the ads config into AppSettings (stored as _ads_response_3), push registration state into the
 * preferences.
 */
public final class InhouseApiClient {

    /**
     * Told about one parsed in-house ad. Each flow's listener implements one of these names; a
     * call to onAdParsed reaches the one it implements.
     */
    public interface InHouseAdListener {
        default void onAdParsed(InHouseAd ad) {
            onAdReceived(ad);
        }

        default void onAdReceived(InHouseAd ad) {
            onAdItemReceived(ad);
        }

        default void onAdItemReceived(InHouseAd ad) {
            handleResponse(ad);
        }

        default void handleResponse(InHouseAd ad) {
        }
    }

    /** Told about a server answer as JSON text. */
    public interface ResponseCallback {
        void onResponse(String response);
    }

    /**
     * The server's payload cipher. Its key is not part of this app's sources, so every encrypted
     * payload is refused and the callers fall back to the stored or bundled config.
     */
    public static final class Crypto {
        public byte[] decrypt(String data) throws GeneralSecurityException {
            throw new GeneralSecurityException("payload key not available");
        }
    }

    public final Gson gson = new Gson();
    public final Crypto crypto = new Crypto();

    /**
     * The answer itself, or, for an encrypted {"data": ...} answer, its decrypted text; null when
     * it can't be read.
     */
    private String open(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            if (object.size() == 1 && object.has("data") && object.get("data").isJsonPrimitive()) {
                return new String(crypto.decrypt(object.get("data").getAsString()));
            }
            return json;
        } catch (Exception e) {
            Logger.log("InhouseApiClient can't read " + e);
            return null;
        }
    }

    public void parseResponse(String json, InHouseAdListener listener) {
        String text = open(json);
        InHouseAd ad = text == null ? null : gson.fromJson(text, InHouseAd.class);
        listener.onAdParsed((ad != null ? ad : new InHouseAd()).named());
    }

    public void loadAd(String json, InHouseAdListener listener) {
        parseResponse(json, listener);
    }

    public void request(String json, InHouseAdListener listener) {
        parseResponse(json, listener);
    }

    public void parseResponse(String json, ResponseCallback callback) {
        String text = open(json);
        if (text != null) {
            callback.onResponse(text);
        }
    }

    /** A version answer: a new config version asks the handler to fetch the master config. */
    public void handleConfig(Context context, String json, VersionResponseHandler handler) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        int version = object.has("version") ? object.get("version").getAsInt() : 0;
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("_ads_response_3", "NA");
        if (version != AppConfig.version || "NA".equalsIgnoreCase(stored)) {
            AppConfig.version = version;
            handler.handleResponse();
        } else {
            applyConfig(context, stored, null);
        }
    }

    /**
     * Applies an ads config: parsed into AppSettings and stored. An answer that can't be read
     * leaves the settings as they are.
     */
    public void applyConfig(Context context, String json, ResponseCallback callback) {
        String text = json == null ? null : open(json);
        if (text == null) {
            return;
        }
        JsonObject config;
        try {
            config = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            Logger.log("applyConfig not a config " + e);
            return;
        }
        for (java.lang.reflect.Field field : AppSettings.class.getFields()) {
            if (field.getType() == String.class && config.has(field.getName())) {
                try {
                    field.set(null, config.get(field.getName()).getAsString());
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        AppSettings.bannerHeaderProviders = providers(config, "bannerHeaderProviders");
        AppSettings.bannerFooterProviders = providers(config, "bannerFooterProviders");
        AppSettings.bannerLargeProviders = providers(config, "bannerLargeProviders");
        AppSettings.bannerRectangleProviders = providers(config, "bannerRectangleProviders");
        AppSettings.nativeProviders = providers(config, "nativeProviders");
        AppSettings.nativeLargeProviders = providers(config, "nativeLargeProviders");
        AppSettings.fullProviders = providers(config, "fullProviders");
        AppSettings.appOpenProviders = providers(config, "appOpenProviders");
        AppSettings.rewardedProviders = providers(config, "rewardedProviders");
        AppSettings.launchPrompts = list(config, "launchPrompts", LaunchPrompt.class);
        AppSettings.launchFullAdsCounts = list(config, "launchFullAdsCounts", LaunchCountItem.class);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("_ads_response_3", text);
        editor.commit();
        if (callback != null) {
            callback.onResponse(text);
        }
    }

    private ArrayList<ProviderEntry> providers(JsonObject config, String key) {
        return list(config, key, ProviderEntry.class);
    }

    private <T> ArrayList<T> list(JsonObject config, String key, Class<T> type) {
        ArrayList<T> items = new ArrayList<>();
        if (config.has(key) && config.get(key).isJsonArray()) {
            config.getAsJsonArray(key).forEach(item -> items.add(gson.fromJson(item, type)));
        }
        return items;
    }

    /** The push token registration answer: status "0" marks the token as registered. */
    public void registerGcm(Context context, String json) {
        String text = open(json);
        boolean done = text != null && text.contains("\"status\"")
                && "0".equals(JsonParser.parseString(text).getAsJsonObject().get("status").getAsString());
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("_gcm_registration_3", done);
        if (done) {
            // What the main screen compares before registering again.
            editor.putInt("key_app_version_3", Integer.parseInt(AppVersionUtil.getAppVersion(context)));
            editor.putString("key_android_version_3", AppVersionUtil.getOsVersion());
            editor.putString("key_device_name_3", AppVersionUtil.getDeviceName());
            editor.putString("key_country_3", AppVersionUtil.getCountry(context));
            editor.putString("key_reg_app_3", "v5arversion2");
        }
        editor.commit();
    }

    /** The referral answer: marks the referrer as reported. */
    public void applyFcm(Context context, String json) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("_referal_register_3", true);
        editor.commit();
    }
}

/*
 * Checks which config ends up in the static AppSettings fields: the server's, else the one stored
 * under "_ads_response_3", else the bundled defaults. The first test runs AdConfigLoader.load
 * against an EngineServer whose answer the loader doesn't apply. It expects the defaults first,
 * then the stored config once that key is rewritten. It also drives VersionResponseHandler2 and
 * MasterResponseHandler directly with set answers. Because AppSettings is static, values carry
 * between tests; this file only resets rateRepeat.
 */
package engine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.loader.AdConfigLoader;
import ads.loader.MasterResponseHandler;
import ads.loader.VersionResponseHandler2;
import config.AppSettings;

/** E5: the config in force is the server's master config, else the stored one, else the bundled defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void bundledDefaultsFirstThenStoredWhenTheServerAnswerCantBeRead() throws Exception {
        // A one-element array, so the lambda can count how often the start callback runs.
        int[] started = {0};
        try (EngineServer server = new EngineServer().answer("/engine/adservicevfour/checkappstatus", "{\"data\":\"c2VjcmV0\"}")) {
            new AdConfigLoader(app).load(false, () -> started[0]++);
            // Asserted straight after load with no await, so the callback must already have run
            // exactly once.
            assertEquals(1, started[0]);
            // Three full-screen providers is the bundled default set.
            assertEquals(3, AppSettings.fullProviders.size());
            // Kept to show that load stored the bundled defaults, which contain
            // bannerHeaderProviders.
            String stored = prefs.getString("_ads_response_3", "NA");
            prefs.edit().putString("_ads_response_3", "{\"fullProviders\":[{\"name\":\"Appnext_FullAds\",\"id\":\"a\"}]}").commit();
            // The loader falls back to the stored config off the test thread, so this polls until
            // the single stored provider is in force.
            EngineServer.await(() -> AppSettings.fullProviders.size() == 1);
            assertEquals("Appnext_FullAds", AppSettings.fullProviders.get(0).name);
            assertEquals(true, stored.contains("bannerHeaderProviders"));
            // An answer that isn't the expected JSON falls back to the stored config too.
            prefs.edit().putString("_ads_response_3", "{\"fullProviders\":[]}").commit();
            // A data field that is an empty object is not the expected answer, so the stored
            // config with no full providers is applied.
            new VersionResponseHandler2(new AdConfigLoader(app)).onResult(new JSONObject("{\"data\":{}}"), 0);
            assertEquals(0, AppSettings.fullProviders.size());
        }
    }

    @Test
    public void masterConfigIsStoredAndAppliedAndAFailedFetchKeepsTheStoredOne() {
        AdConfigLoader engine = new AdConfigLoader(app);
        // A string answer with type 1 is applied at once: rateRepeat becomes "4" and
        // nativeProviders is emptied.
        new MasterResponseHandler(engine).onResult("{\"rateRepeat\":\"4\",\"nativeProviders\":[]}", 1);
        assertEquals("4", AppSettings.rateRepeat);
        assertEquals(0, AppSettings.nativeProviders.size());
        // Cleared so the next assertion shows that onError re-applied the stored "4" rather than
        // leaving an old value.
        AppSettings.rateRepeat = "";
        new MasterResponseHandler(engine).onError(1, "timeout");
        assertEquals("4", AppSettings.rateRepeat);
    }
}

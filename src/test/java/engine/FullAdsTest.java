/*
 * Checks that the launch full-ad flow and the splash's cache load each report back exactly once
 * when no provider has an ad, under the bundled default config. The done array counts the full-ad
 * callback in slot 0 and the cache's onAdFailed in slot 1. A second test checks the static
 * showAdOnResume flag: set to false, a single showAppOpen call must set it back to true.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ads.loader.AdManager;
import config.AppConfig;
import inhouse.InhouseApiClient;
import listener.AdLoadCallback;
import provider.AdRequestOptions;

/** E2: with no ad to show, the launch ad flow and the splash's ad cache still end, each once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullAdsTest {
    @Test
    public void callersGoOnWhenNoProviderFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new InhouseApiClient().applyConfig(activity, new AppConfig(activity).getDefaults(), null);
        int[] done = {0, 0};
        AdManager.getInstance().showFullAds(activity, new AdRequestOptions(), () -> done[0]++);
        AdManager.getInstance().loadLaunchCacheFull(activity, new AdRequestOptions(), new AdLoadCallback() {
            public void onAdLoaded() {
            }

            public void onAdFailed() {
                done[1]++;
            }
        });
        // One idle of the main looper must be enough for both callbacks to have run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, done[0]);
        assertEquals(1, done[1]);
    }

    @Test
    public void skipFlagSparesOneReturnOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is static, so its value carries across tests in the same JVM; showAppOpen is
        // expected to spend the false and restore true.
        AdManager.showAdOnResume = false;
        AdManager.getInstance().showAppOpen(activity);
        assertTrue(AdManager.showAdOnResume);
    }
}

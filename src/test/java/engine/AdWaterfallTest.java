/*
 * Runs banner and native slots through the provider waterfall from the bundled default config,
 * while EngineServer answers the in-house requests on the local port, with {} unless told
 * otherwise. Before each test, bundledConfig builds a plain activity and applies the AppConfig
 * defaults through InhouseApiClient. When no provider fills, the tests expect the slot to end
 * GONE, the in-house placement to have been requested once, the main looper to have no work left,
 * and a waiting screen to hear onDataUnavailable exactly once.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.loader.AdManager;
import config.AppConfig;
import inhouse.InhouseApiClient;
import listener.SplashView;

/** E1: banners and natives run the config's provider waterfall; every provider failing hides the slot once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWaterfallTest {
    private Activity activity;

    @Before
    public void bundledConfig() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both tests depend on this config being applied before any slot is requested from
        // AdManager.
        new InhouseApiClient().applyConfig(activity, new AppConfig(activity).getDefaults(), null);
    }

    @Test
    public void headerBannerTriesEachProviderOnceThenHides() throws Exception {
        try (EngineServer server = new EngineServer()) {
            View slot = AdManager.getInstance().getBannerView(activity);
            EngineServer.await(() -> slot.getVisibility() == View.GONE);
            assertEquals(View.GONE, slot.getVisibility());
            // the in-house step asked the server once, for its placement, and nothing is left to retry
            assertEquals(1, server.requests.stream().filter(r -> r.contains("\"placement\":\"top_banner\"")).count());
            // An idle main looper shows no retry was left scheduled after the slot hid.
            assertEquals(true, shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    @Test
    public void footerBannerTellsTheWaitingScreenOnceAndNativeSlotHides() throws Exception {
        // A one-slot counter the anonymous listener can increment.
        int[] unavailable = {0};
        SplashView splash = new SplashView() {
            public void onDataAvailable() {
            }

            public void onDataUnavailable() {
                unavailable[0]++;
            }
        };
        try (EngineServer server = new EngineServer()) {
            View footer = AdManager.getInstance().getBannerView(activity, splash);
            View natives = AdManager.getInstance().getNativeMedium(activity);
            // Both slots are awaited together; by then the footer's listener must have been told
            // unavailable exactly once.
            EngineServer.await(() -> footer.getVisibility() == View.GONE && natives.getVisibility() == View.GONE);
            assertEquals(1, unavailable[0]);
            assertEquals(View.GONE, natives.getVisibility());
        }
    }
}

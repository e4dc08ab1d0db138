/*
 * Covers the in-house ad path: a banner loaded through AdLoaderRegistry from a ProviderEntry, the
 * click handler's choice between URL and deep link, and a large native rendered from a server
 * answer. In the banner test EngineServer replies with an html campaign on the in-house banner
 * path, and the test checks that the request body names the entry's placement and the loaded view
 * holds one child. Clicks are checked through the intents the application starts: a plain URL
 * gives ACTION_VIEW, and a deeplink type gives an intent whose click_value extra carries the
 * target.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.InHouseAdConfig;
import ads.InhouseAdHelper;
import ads.InhouseRequestCallback;
import ads.loader.AdManager;
import ads.loader.NativeLargeListener;
import provider.AdRequestOptions;
import ads.ItemClickListener;
import listener.AdCallback;
import model.ProviderEntry;
import provider.AdLoaderRegistry;
import provider.AdNetwork;

/** E3: the in-house server's ad is rendered into the slot; a click opens the deep link first, else the URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InhouseAdTest {
    @Test
    public void serverHtmlAdFillsTheSlot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderEntry entry = new ProviderEntry();
        entry.name = "Inhouse_Banner";
        // The id is what the request body must carry as its placement.
        entry.id = "bottom_banner";
        View[] loaded = {null};
        try (EngineServer server = new EngineServer()
                .answer("/engine/adservicevfour/inhousbanner", "{\"campType\":\"html\",\"webContent\":\"<b>Try our scanner</b>\"}")) {
            AdLoaderRegistry.getInstance().loadBanner(activity, entry, new AdCallback() {
                public void onAdLoaded(View view) {
                    loaded[0] = view;
                }

                public void onAdFailed(AdNetwork network, String error) {
                }
            });
            EngineServer.await(() -> loaded[0] != null);
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("\"placement\":\"bottom_banner\"")));
        }
        // Checked after the server closes, on the view already delivered.
        assertEquals(1, ((ViewGroup) loaded[0]).getChildCount());
    }

    @Test
    public void clickPrefersTheDeepLink() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        InHouseAdConfig config = new InHouseAdConfig();
        // With only clickUrl set, a click must start an ACTION_VIEW intent.
        config.clickUrl = "https://adhost.example/promo";
        new ItemClickListener(config, app).onClick(null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // Once linkType is deeplink, the same click uses deepLink even though clickUrl is still
        // set.
        config.linkType = "deeplink";
        config.deepLink = "qr_scanner";
        new ItemClickListener(config, app).onClick(null);
        assertEquals("qr_scanner", shadowOf(app).getNextStartedActivity().getStringExtra("click_value"));
    }

    @Test
    public void largeNativeDeepLinkAdOpensTheAppScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        NativeLargeListener slot = new NativeLargeListener(activity, new LinearLayout(activity), AdManager.getInstance(), new AdRequestOptions());
        // The campaign JSON goes straight to onResult, so no server is involved; the ad view must
        // be the first child added to layout.
        new InhouseRequestCallback(new InhouseAdHelper(), activity, layout, new ViewGroup.LayoutParams(-1, -2), slot)
                .onResult("{\"campType\":\"deeplink\",\"imageUrl\":\"file:///promo.png\",\"deepLinkTarget\":\"qr_scanner\"}", 4);
        // Clicking that child must start an intent whose click_value is the deepLinkTarget.
        layout.getChildAt(0).performClick();
        assertEquals("qr_scanner", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("click_value"));
    }
}

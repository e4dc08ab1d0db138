/*
 * Checks that AdRequestManager posts purchase and experiment reports to their server paths. Two
 * managers, built with types 8 and 9, each have their dispatcher fields filled, then send through
 * dispatcher.request with the manager's own URL. The callback ignores every answer, because only
 * the requests that EngineServer records are checked.
 */
package engine;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.AdCallback;
import app.ads.AdRequestManager;
import app.net2.DataResponse;

/** E9: purchase and experiment reports go to their server paths with the product and page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportsTest {
    @Test
    public void purchaseAndExperimentReportsArePosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdCallback ignore = new AdCallback() {
            public void onResult(Object obj, int type) {
            }

            public void onError(int i, String s) {
            }
        };
        try (EngineServer server = new EngineServer()) {
            // Type 8 is the purchase report, sent to successInappUrl.
            AdRequestManager purchase = new AdRequestManager(app, ignore, 8);
            purchase.dispatcher.productId = "sub_yearly";
            // The dispatcher's status is expected in the body as purchase_type.
            purchase.dispatcher.status = "purchased";
            purchase.dispatcher.request(purchase.adType, purchase.successInappUrl, new DataResponse());
            // Type 9 is the experiment report, sent to reportUrl with the page id.
            AdRequestManager report = new AdRequestManager(app, ignore, 9);
            report.dispatcher.productId = "sub_yearly";
            report.dispatcher.pageId = "Billing_PageId";
            report.dispatcher.request(report.adType, report.reportUrl, new DataResponse());
            // Both requests go out asynchronously, so this waits until the server has recorded
            // two.
            EngineServer.await(() -> server.requests.size() == 2);
            // The list of requests is the failure message, so a wrong path or body is visible.
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/engine/inappreporting/successInapp") && r.contains("\"purchase_type\":\"purchased\"")));
            assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/engine/experimentservice/report") && r.contains("\"page_id\":\"Billing_PageId\"")));
        }
    }
}

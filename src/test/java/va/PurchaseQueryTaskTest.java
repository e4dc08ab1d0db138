/*
 * Checks how PurchaseQueryTask turns store answers into PlanClickListener callbacks, and how
 * BillingClientHolder records a bought plan. Each test builds a bare Activity under Robolectric
 * for the class under test, and a Recorder logs outcome callbacks in order for comparison.
 * Purchases are built from the store's JSON form, so onPurchasesUpdated can be fed directly.
 */
package va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import billing.SubscriptionState;
import config.AppSettings;
import core.ProductRegistry;

import listeners.PlanClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseQueryTaskTest {
    /**
     * Logs only outcome callbacks, as the purchase list or a "cancel"/"failed" string. Plan
     * selection and button clicks are ignored.
     */
    static class Recorder implements PlanClickListener {
        final ArrayList<Object> calls = new ArrayList<>();
        public void onPlanSelected(int position) { }
        public void onPurchaseButtonClick(int position, View view) { }
        public void onPurchaseSuccess(ArrayList<Purchase> purchases) { calls.add(purchases); }
        public void onPurchaseCanceled(String productId) { calls.add("cancel " + productId); }
        public void onPurchaseFailed(ArrayList productIds) { calls.add("failed " + productIds); }
    }

    @Test
    public void storeOutOfReachAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        PurchaseQueryTask task = new PurchaseQueryTask(activity, recorder);
        // The test expects this query to end in onPurchaseFailed with the requested id only after
        // posted main-looper work has run, hence the idle before asserting.
        task.queryProductDetails("subs", Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("sub_yearly").setProductType("subs").build()), false);
        ShadowLooper.idleMainLooper();
        assertEquals("[failed [sub_yearly]]", recorder.calls.toString());
    }

    /** A purchase as the store would report it; only tests make one. */
    static Purchase purchase(String productId, int state) throws Exception {
        // The signature is empty. In the billing library's JSON, a purchaseState of 4 reads as
        // pending and 0 as purchased.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void onlyPaidPurchasesPassAndCancelNamesTheProduct() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        PurchaseQueryTask task = new PurchaseQueryTask(activity, recorder);
        // The cancel below carries no purchase list, so request is where its product id comes
        // from.
        task.request = "sub_weekly";
        // A list holding only a pending purchase yields no callback at all.
        task.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Arrays.asList(purchase("sub_weekly", 4)));
        assertTrue(recorder.calls.isEmpty());
        // Of one pending and one purchased entry, only the purchased one is passed on, as a
        // one-item list.
        task.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Arrays.asList(purchase("sub_weekly", 4), purchase("pro_lifetime", 0)));
        ArrayList<Purchase> paid = (ArrayList<Purchase>) recorder.calls.get(0);
        assertEquals(Collections.singletonList("pro_lifetime"), paid.get(0).getProducts());
        task.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals("cancel sub_weekly", recorder.calls.get(1));
    }

    @Test
    public void restoredPurchaseMarksOnlyItsPlan() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingClientHolder holder = new BillingClientHolder(activity);
        // Precondition: six registered products and an unpaid app, so the premium change below
        // comes from this purchase.
        assertEquals(6, ProductRegistry.instance.products.size());
        assertFalse(AppSettings.isPremium(activity));
        try {
            holder.onPurchaseSuccess(new ArrayList<>(Arrays.asList(purchase("sub_monthly", 0))));
            assertTrue(AppSettings.monthlyPurchased && new SubscriptionState(activity).getMonthly());
            // A monthly purchase must leave the other plans' flags unset.
            assertFalse(AppSettings.proPurchased || AppSettings.yearlyPurchased || AppSettings.weeklyPurchased);
            assertTrue(AppSettings.isPremium(activity));
        } finally {
            // The flag is static, so it is cleared even when an assertion fails, keeping it from
            // carrying into later tests.
            AppSettings.monthlyPurchased = false;
        }
    }
}

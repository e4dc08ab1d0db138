/*
 * Robolectric tests of BillingListActivityGrid: the plan list, which tiers an owned plan blocks,
 * the handling of a paid purchase, and when the after-splash step opens the page. openPage builds
 * a BillingClientHolder before it sets up the activity. Tests set the static AppSettings purchase
 * flags, and clearFlags resets all six after each test; the after-splash test resets its own limit
 * and launch count.
 */
package engine.app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.SubscriptionState;
import config.AppConfig;
import config.AppSettings;
import va.BillingClientHolder;
import va.PurchaseQueryTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingPageTest {

    /** Records the product types the page asks the store for. */
    static class RecordingTask extends PurchaseQueryTask {
        /**
         * Product types in call order, one for each plan whose purchase reached the store query.
         */
        final ArrayList<String> asked = new ArrayList<>();

        RecordingTask(Activity activity) {
            // The activity is cast to BillingListActivityGrid, so the task only works with that
            // page.
            super(activity, (BillingListActivityGrid) activity);
        }

        @Override
        public void queryProductDetails(String type, List<QueryProductDetailsParams.Product> products, boolean restore) {
            asked.add(type);
        }
    }

    static BillingListActivityGrid openPage(Intent intent) {
        // Constructed with the application context before the page is built; the instance itself
        // is not kept.
        new BillingClientHolder(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        return Robolectric.buildActivity(BillingListActivityGrid.class, intent).setup().get();
    }

    @After
    public void clearFlags() {
        AppSettings.proPurchased = AppSettings.yearlyPurchased = AppSettings.halfYearPurchased = false;
        AppSettings.quarterlyPurchased = AppSettings.monthlyPurchased = AppSettings.weeklyPurchased = false;
    }

    @Test
    public void pageListsPlansBuyingAnswersUnpaidAndBackClosesThePage() {
        // opened as the Pro button does: no FromSplash extra
        BillingListActivityGrid page = openPage(new Intent().putExtra("Billing_PageId", "Billing_PageId"));
        RecyclerView plans = page.findViewById(R.id.mRecyclerView);
        // Six plans are expected in the list.
        assertEquals(6, plans.getAdapter().getItemCount());
        // The list must be measured and laid out before its rows exist as child views; without
        // this, getChildAt(0) would return null.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 1080, 1920);
        assertEquals("Lifetime", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_pro_title)).getText().toString());

        // Selects plan 1, then Subscribe; with no store answer after the looper idles, the user
        // stays unpaid.
        page.onPurchaseButtonClick(1, plans);
        page.findViewById(R.id.subs_now).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppSettings.isPremium(page));

        // A page opened without FromSplash closes on back with RESULT_OK.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void ownedPlanBlocksItselfAndLowerTiersButNotHigherOnes() {
        BillingListActivityGrid page = openPage(new Intent().putExtra("FromSplash", "true"));
        RecordingTask task = new RecordingTask(page);
        // The page's billing client is swapped for the recorder before any purchase starts.
        page.billingClient = task;
        AppSettings.quarterlyPurchased = true;
        // With quarterly owned, only pro (inapp), yearly and half-yearly (subs) reach the query,
        // so three types are recorded.
        for (int i = 0; i < page.items.size(); i++) page.startPurchase(i);
        // pro (inapp), yearly and half-yearly (subs) are still offered; quarterly and below are not
        assertEquals(Arrays.asList("inapp", "subs", "subs"), task.asked);

        Button subscribe = page.findViewById(R.id.subs_now);
        // Monthly is below the owned quarterly tier, so the button reads "Subscribed"; yearly is
        // above it, so it offers an upgrade.
        page.updateButtonState(indexOf(page, "monthly"), false);
        assertEquals("Subscribed", subscribe.getText().toString());
        page.updateButtonState(indexOf(page, "yearly"), false);
        assertEquals("Upgrade Subscription", subscribe.getText().toString());
    }

    @Test
    public void paidAnswerSetsOnlyItsPlanAndRestartLaterClosesThePage() throws Exception {
        BillingListActivityGrid page = openPage(new Intent().putExtra("FromSplash", "true"));
        // the store's answer, made here in the test: the yearly plan is paid
        Purchase paid = new Purchase("{\"productId\":\"sub_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "");
        page.billingClient.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Arrays.asList(paid));
        // Both the static flag and the persisted SubscriptionState must show yearly.
        assertTrue(AppSettings.yearlyPurchased && new SubscriptionState(page).getYearly());
        assertFalse(AppSettings.proPurchased || AppSettings.monthlyPurchased);
        // The latest dialog is the one the paid answer opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Restart later dismisses the dialog and also finishes the page.
        dialog.findViewById(R.id.restartLater).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterSplashPageKeepsToItsLimitAndSkipsPayingUsers() {
        // Limit 1 and show after 2: at launch 1 nothing opens, at launch 2 the page opens once,
        // and a third try finds the limit used up.
        AppSettings.afterSplashInappLimit = "1";
        AppSettings.afterSplashInappShowAfter = "2";
        AppConfig.launchCount = 1;
        assertEquals(null, startedByAfterSplashStep());
        AppConfig.launchCount = 2;
        Intent started = startedByAfterSplashStep();
        assertEquals(BillingListActivityGrid.class.getName(), started.getComponent().getClassName());
        assertEquals("true", started.getStringExtra("FromSplash"));
        assertEquals(null, startedByAfterSplashStep());
        // The count is reset to 0 so that only the monthly purchase can explain the next null.
        android.preference.PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .edit().putInt("key_after_splash_inapp_count", 0).commit();
        AppSettings.monthlyPurchased = true;
        assertEquals(null, startedByAfterSplashStep());
        // Restores the statics so later tests see no after-splash page.
        AppSettings.afterSplashInappLimit = "0";
        AppConfig.launchCount = 0;
    }

    static Intent startedByAfterSplashStep() {
        // The step is only created; what it starts is read from its shadow.
        com.ar.galmetix.engine.TransLaunchFullAdsActivity step = Robolectric.buildActivity(com.ar.galmetix.engine.TransLaunchFullAdsActivity.class).create().get();
        Intent next = shadowOf(step).getNextStartedActivity();
        // Any started activity other than the billing page counts as none.
        return next != null && next.getComponent().getClassName().equals(BillingListActivityGrid.class.getName()) ? next : null;
    }

    static int indexOf(BillingListActivityGrid page, String type) {
        for (int i = 0; i < page.items.size(); i++) if (page.items.get(i).type.equals(type)) return i;
        // Fails with the missing type's name when no plan has it.
        throw new AssertionError(type);
    }
}

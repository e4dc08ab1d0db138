/*
 * Built at app start. It loads the plan list into ProductRegistry and builds a billing client
 * whose purchase listener does nothing. Of its PlanClickListener callbacks, onPurchaseSuccess
 * turns owned purchases into plan flags in SubscriptionState and AppSettings. onPurchaseFailed
 * only logs, and the other callbacks are empty.
 */
package va;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import billing.SubscriptionState;
import config.AppSettings;
import core.BillingProduct;
import core.ProductRegistry;
import listeners.PlanClickListener;

/**
 * The billing client of the app's start: it reads the plans into core.ProductRegistry and, when
 * the store answers which plans the user owns, marks them in SubscriptionState and AppSettings.
 */
public class BillingClientHolder implements PlanClickListener {
    public final BillingClient billingClient;
    private final Context context;

    public BillingClientHolder(Context context) {
        this.context = context;
        // The registry is filled here, before any store answer can arrive, because
        // onPurchaseSuccess matches purchases against its products.
        ProductRegistry.instance.load(context);
        // this client only asks what is owned; it opens no purchase flow
        billingClient = BillingClient.newBuilder(context).setListener((result, purchases) -> { }).enablePendingPurchases().build();
    }

    @Override
    public void onPurchaseSuccess(ArrayList<Purchase> purchases) {
        // A fresh SubscriptionState is made for each answer. Flags are only ever set to true here,
        // so this method never clears a plan.
        SubscriptionState state = new SubscriptionState(context);
        for (Purchase purchase : purchases) {
            for (BillingProduct product : ProductRegistry.instance.products) {
                // A purchase may name several product ids, and every registry product it contains
                // sets its plan. For example, a purchase holding the yearly product's id calls
                // setYearly(true) and sets yearlyPurchased.
                if (!purchase.getProducts().contains(product.productId)) continue;
                // A product type outside these six strings matches no case and is skipped.
                switch (product.type) {
                    case "pro": state.setPro(true); AppSettings.proPurchased = true; break;
                    case "yearly": state.setYearly(true); AppSettings.yearlyPurchased = true; break;
                    case "halfYear": state.setHalfYear(true); AppSettings.halfYearPurchased = true; break;
                    case "quarterly": state.setQuarterly(true); AppSettings.quarterlyPurchased = true; break;
                    case "monthly": state.setMonthly(true); AppSettings.monthlyPurchased = true; break;
                    case "weekly": state.setWeekly(true); AppSettings.weeklyPurchased = true; break;
                }
            }
        }
    }

    @Override
    public void onPurchaseCanceled(String productId) {
    }

    @Override
    public void onPurchaseFailed(ArrayList productIds) {
        // The flags stay as they were when the owned plans can't be checked.
        Log.d("InAppBillingManager", "owned plans not checked: " + productIds);
    }

    @Override
    public void onPlanSelected(int position) {
    }

    @Override
    public void onPurchaseButtonClick(int position, android.view.View view) {
    }
}

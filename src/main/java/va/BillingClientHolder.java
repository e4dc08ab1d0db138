package va;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import billing.SubscriptionState;
import config.AppSettings;
import core.BillingProduct;
import core.ProductRegistry;
import listeners.PlanClickListener;

/**
 * The splash's restore of earlier purchases: a billing client for its queries, and the store's
 * answer kept as the plans the user owns (SubscriptionState and the AppSettings flags that the
 * premium checks read). A store that can't be reached leaves everything unpaid.
 */
public final class BillingClientHolder implements PlanClickListener {
    public final BillingClient billingClient;
    private final SubscriptionState state;

    public BillingClientHolder(Activity activity) {
        ProductRegistry.instance.load(activity);
        state = new SubscriptionState(activity);
        billingClient = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).enablePendingPurchases().build();
    }

    @Override
    public void onPurchaseSuccess(ArrayList<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            for (BillingProduct product : ProductRegistry.instance.products) {
                if (purchase.getProducts().contains(product.productId)) {
                    own(product.type);
                }
            }
        }
    }

    private void own(String type) {
        switch (type) {
            case "pro": state.setPro(true); AppSettings.proPurchased = true; break;
            case "yearly": state.setYearly(true); AppSettings.yearlyPurchased = true; break;
            case "halfYear": state.setHalfYear(true); AppSettings.halfYearPurchased = true; break;
            case "quarterly": state.setQuarterly(true); AppSettings.quarterlyPurchased = true; break;
            case "monthly": state.setMonthly(true); AppSettings.monthlyPurchased = true; break;
            case "weekly": state.setWeekly(true); AppSettings.weeklyPurchased = true; break;
            default: break;
        }
    }

    @Override
    public void onPlanSelected(int position) {
    }

    @Override
    public void onPurchaseButtonClick(int position, View view) {
    }

    @Override
    public void onPurchaseCanceled(String productId) {
    }

    @Override
    public void onPurchaseFailed(ArrayList productIds) {
    }
}

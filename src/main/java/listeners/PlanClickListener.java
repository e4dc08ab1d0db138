package listeners;

import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/** The billing page's side of the plan list and of a purchase request (va.PurchaseQueryTask). */
public interface PlanClickListener {
    void onPlanSelected(int position);

    void onPurchaseButtonClick(int position, View view);

    void onPurchaseSuccess(ArrayList<Purchase> purchases);

    void onPurchaseCanceled(String productId);

    void onPurchaseFailed(ArrayList productIds);
}

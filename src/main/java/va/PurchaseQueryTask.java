package va;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.PlanClickListener;

/**
 * One Play Billing request of the app. It connects the client and, for the products of one type
 * ("inapp" or "subs"), either opens the purchase flow (the billing page) or, for a restore (the
 * splash), asks the store which of them the user owns. The store's answers go to the callback:
 * owned purchases to onPurchaseSuccess, a cancel to onPurchaseCanceled, a store that can't be
 * reached or refuses to onPurchaseFailed with the product id.
 */
public class PurchaseQueryTask implements BillingClientStateListener, PurchasesUpdatedListener {
    private static final String TAG = "InAppBillingManager";
    private static final int OK = BillingClient.BillingResponseCode.OK;

    public final BillingClient billingClient;
    public final PlanClickListener callback;
    private final Activity activity;
    /** Id of the product asked for; the store's cancel and failure answers name it. */
    public String request;
    private String productType;
    private List<QueryProductDetailsParams.Product> products;
    private boolean restore;

    public PurchaseQueryTask(BillingClient billingClient, PlanClickListener callback) {
        this.billingClient = billingClient;
        this.callback = callback;
        this.activity = null;
    }

    public PurchaseQueryTask(Activity activity, PlanClickListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void queryProductDetails(String type, List<QueryProductDetailsParams.Product> products, boolean restore) {
        this.productType = type;
        this.products = products;
        this.restore = restore;
        // zza() is the product id (the library has no named getter for it)
        this.request = products.isEmpty() ? null : products.get(0).zza();
        if (billingClient.isReady()) {
            onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(OK).build());
        } else {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() != OK) {
            if (!restore) onPurchaseFailed();
        } else if (restore) {
            queryOwnedPurchases();
        } else {
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                    (result, details) -> launchBillingFlow(result, details));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    private void launchBillingFlow(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() != OK || details == null || details.isEmpty() || activity == null) {
            onPurchaseFailed();
            return;
        }
        ProductDetails productDetails = details.get(0);
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        // a subscription is bought through one of its offers
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) params.setOfferToken(offers.get(0).getOfferToken());
        BillingResult launched = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        if (launched.getResponseCode() != OK) onPurchaseFailed();
    }

    /** The store's answer to the purchase flow. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        if (responseCode == OK && list != null) {
            handlePurchases(list);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            onServiceUnavailable();
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            resetState();
            callback.onPurchaseCanceled(request);
        } else {
            resetState();
        }
    }

    /** Hands the purchases the store confirms as paid to the callback, acknowledging new ones. */
    public void handlePurchases(List<Purchase> list) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            owned.add(purchase);
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Log.d(TAG, "acknowledgePurchase: " + result.getResponseCode()));
            }
        }
        resetState();
        if (!owned.isEmpty()) callback.onPurchaseSuccess(owned);
    }

    /** The store says the product is already owned: take what it holds for this type. */
    public void onServiceUnavailable() {
        queryOwnedPurchases();
    }

    private void queryOwnedPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), (result, purchases) -> {
            if (result.getResponseCode() == OK) handlePurchases(purchases);
        });
    }

    public void resetState() {
        products = null;
    }

    private void onPurchaseFailed() {
        resetState();
        ArrayList<String> productIds = new ArrayList<>();
        if (request != null) productIds.add(request);
        callback.onPurchaseFailed(productIds);
    }
}

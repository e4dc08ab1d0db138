/*
 * Shows a grid of purchasable plans from the shared product registry, keeps a subscribe button's
 * label and look in step with the selected plan and the plans already owned, and starts a store
 * purchase for the chosen plan. A plan tap or a subscribe tap goes through updateButtonState,
 * which for an allowed plan calls startPurchase; that reports an "Attempt" and asks the billing
 * task for details of that one product. The billing task's results arrive in onPurchaseSuccess,
 * onPurchaseCanceled or onPurchaseFailed, which update SubscriptionState and the static
 * AppSettings flags, report the outcome through reportPurchase, and on success show a dialog.
 * Plans rank pro, yearly, halfYear, quarterly, monthly, weekly, and a plan can be bought only
 * while neither it nor any higher-ranked plan is owned. The fields selectedIndex and planName
 * carry the chosen plan between the list callbacks, the subscribe button and the success dialog.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ui.BillingPlanAdapter;

import ads.AppPromoHelper;

import analytics.AnalyticsLogger;

import va.PurchaseQueryTask;
import billing.SubscriptionState;

import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;

import app.ui.PrefsEditor;
import config.AppConfig;
import config.AppSettings;
import core.BillingProduct;
import inhouse.InhouseApiClient;
import core.ProductRegistry;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemSelectedListener;
import listeners.PlanClickListener;

import app.ui.PrefsEditor;

import ads.loader.AdManager;

import app.ads.AdRequestManager;
import app.ads.AdDispatcher;

import provider.AdTypeProvider;


import app.net2.DataResponse;

/**
 * Activity that handles clicks on its own views and is also passed as the listener to the plan
 * adapter and the billing task, so every callback runs on this object and shares its fields.
 */
public class BillingListActivityGrid extends Activity implements PlanClickListener, View.OnClickListener, ItemSelectedListener {

    /**
     * Created in onCreate with this activity as its listener; launchBillingFlow sends it the
     * product details queries.
     */
    public PurchaseQueryTask billingClient;
    public PrefsEditor sessionHelper;
    public BillingPlanAdapter adapter;
    /**
     * The same list object as ProductRegistry.instance.products, so adapter positions index
     * straight into it.
     */
    public ArrayList<BillingProduct> items;
    public ImageView crossButton;
    public Button subscribeButton;
    public TextView continueWithAdsView;
    public AppCompatTextView manageSubsButton, manageSubsDetails;
    /**
     * Position of the plan last chosen in the grid; starts at 0 to match the updateButtonState(0,
     * false) call at the end of onCreate, and the subscribe button acts on it.
     */
    public int selectedIndex = 0;
    public String fromSplash;
    /**
     * Overwritten from the "Billing_PageId" extra in onCreate, so it is null when the page was
     * started without that extra; only the detailed report sends it.
     */
    public String pageId = "";
    /**
     * Set only when the remote top icon is loaded, otherwise it stays null; sent as iconUrl in the
     * detailed report.
     */
    public String topIconUrl;
    public AppCompatImageView topImage;
    public static String packageName;
    /**
     * Written by updateButtonState and startPurchase and read by the success dialog, so the dialog
     * names the plan last selected or started.
     */
    public String planName;
    public SubscriptionState subscriptionState;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onPlanSelected(int position) {

    }

    @Override
    public void onPurchaseButtonClick(int position, View v) {
        AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");
        // Stored so that a later tap on the subscribe button acts on this plan.
        selectedIndex = position;
        BillingProduct product = items.get(selectedIndex);
        String title = product.title;
        Log.d("BillingListActivityNew ", "setPlanDetails A13 :" + title);
        // Details are filled only for titles holding both '#' and '/': the main title is the text
        // before the first '#', and the expiry text runs from the first '/' to the end, slash
        // included. For "Gold#x/30 days" that gives "Gold" and "/30 days".
        if (!title.trim().isEmpty() && title.contains("#") && title.contains("/")) {
            String mainTitle = title.substring(0, title.indexOf("#"));
            String offerExpiryText = title.substring(title.indexOf("/"));
            // The plan description is HTML; it is converted to plain text before it is joined with
            // the two title parts.
            String mSubDescView = Html.fromHtml(product.description).toString();
            manageSubsDetails.setText(mainTitle + "" + mSubDescView + "" + offerExpiryText);
        }

        // For known plan types the price is shown unless the user is already premium, then the
        // button is refreshed with isOpenBillingFlow false, so selecting a plan never starts a
        // purchase by itself.
        switch (product.type) {
            case "pro":
            case "free":
            case "yearly":
            case "weekly":
            case "monthly":
            case "quarterly":
            case "halfYear":
                if (!AppSettings.isPremium(this))
                    subscribeButton.setText(product.price);
                updateButtonState(position, false);
                break;
            default:
        }
    }

    @Override
    public void onItemSelected(View view, String item) {

    }

    @Override
    public void onPurchaseSuccess(ArrayList<com.android.billingclient.api.Purchase> purchase) {

        AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_SUCCESSFULL");
        // Every purchase's product ids are matched against every registry plan. Each match sets
        // that plan's SubscriptionState flag, copies it into the static AppSettings flag, and
        // shows a dialog, so two matched plans give two dialogs. A "free" plan has no case here
        // and is only reported.
        for ( Purchase item : purchase) {
            List<String> l = item.getProducts();
            ArrayList<BillingProduct> list = ProductRegistry.instance.products;
            for (BillingProduct product : list) {
                switch (product.type) {
                    case "pro":
                        if (l.contains(product.productId)) {
                            subscriptionState.setPro(true);
                            AppSettings.proPurchased = subscriptionState.getPro();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                    case "yearly":
                        if (l.contains(product.productId)) {
                            subscriptionState.setYearly(true);
                            AppSettings.yearlyPurchased = subscriptionState.getYearly();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                    case "quarterly":
                        if (l.contains(product.productId)) {
                            subscriptionState.setQuarterly(true);
                            AppSettings.quarterlyPurchased = subscriptionState.getQuarterly();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                    case "halfYear":
                        if (l.contains(product.productId)) {
                            subscriptionState.setHalfYear(true);
                            AppSettings.halfYearPurchased = subscriptionState.getHalfYear();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                    case "monthly":
                        if (l.contains(product.productId)) {
                            subscriptionState.setMonthly(true);
                            AppSettings.monthlyPurchased = subscriptionState.getMonthly();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                    case "weekly":
                        if (l.contains(product.productId)) {
                            subscriptionState.setWeekly(true);
                            AppSettings.weeklyPurchased = subscriptionState.getWeekly();
                            showPurchaseSuccessDialog(product.productId);
                        }
                        break;
                }
            }
            // "Success" is reported for each product id in the purchase, including ids that match
            // no registry plan.
            for (String s : item.getProducts()) {
                reportPurchase(s, "Success");
            }
        }
    }

    @Override
    public void onPurchaseCanceled(String productId) {

        AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_USER_CANCELED");

        // Cancellation changes no ownership flags; only the analytics event and a "UserCancel"
        // report are sent.
        reportPurchase(productId, "UserCancel");
    }

    @Override
    public void onPurchaseFailed(ArrayList skuDetailsFail) {

        AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_FAILED");


        // This local list hides the field of the same name but refers to the same registry list.
        ArrayList<BillingProduct> items = ProductRegistry.instance.products;

        // Every plan type present in the registry is set to not owned and copied into AppSettings,
        // whatever product ids are in the failed list.
        for (BillingProduct product : items) {
            switch (product.type) {
                case "pro":
                    subscriptionState.setPro(false);
                    AppSettings.proPurchased = subscriptionState.getPro();
                    break;
                case "yearly":
                    subscriptionState.setYearly(false);
                    AppSettings.yearlyPurchased = subscriptionState.getYearly();
                    break;
                case "quarterly":
                    subscriptionState.setQuarterly(false);
                    AppSettings.quarterlyPurchased = subscriptionState.getQuarterly();
                    break;
                case "halfYear":
                    subscriptionState.setHalfYear(false);
                    AppSettings.halfYearPurchased = subscriptionState.getHalfYear();
                    break;
                case "monthly":
                    subscriptionState.setMonthly(false);
                    AppSettings.monthlyPurchased = subscriptionState.getMonthly();
                    break;
                case "weekly":
                    subscriptionState.setWeekly(false);
                    AppSettings.weeklyPurchased = subscriptionState.getWeekly();
                    break;
            }
        }

        // The raw list is cast to strings, so each element must be a String product id or the loop
        // throws ClassCastException.
        for (String productId : (ArrayList<String>) skuDetailsFail)
            reportPurchase(productId, "Failed");

        Log.d("InAppBillingManager", "onPurchasesUpdated: listener ");
    }

    /**
     * Sets the subscribe button from the plan at position and, when isOpenBillingFlow is true,
     * starts its purchase through startPurchase. A non-empty list is required, and position must
     * be a valid index in it.
     */
    public final void updateButtonState(int position, boolean isOpenBillingFlow) {

        if (items == null || items.size() == 0) return;

        BillingProduct product = items.get(position);
        // Kept so the success dialog can name the plan.
        planName = product.name;

        // Each case follows one pattern: while the plan can be bought, the button gets the active
        // background and either the price or "Upgrade Subscription" when a lower-ranked plan is
        // owned. Otherwise it gets "Subscribed" on the inactive background. With only monthly
        // owned, yearly shows "Upgrade Subscription" and weekly shows "Subscribed".
        switch (product.type) {
            case "free":
                if (!AppSettings.isPremium(this)) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Free");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    subscribeButton.setText(product.price);
                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }

                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "pro":
                // The "pro" case leaves the label and background as they were and only gates the
                // purchase.
                if (!AppSettings.proPurchased) {
                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                }
                break;

            case "weekly":
                // Weekly is the lowest rank, so it can be bought only when no other plan is owned,
                // which also means it never shows the upgrade label.
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased && !AppSettings.monthlyPurchased && !AppSettings.weeklyPurchased) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Weekly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));

                    subscribeButton.setText(product.price);
                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;

            case "monthly":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased && !AppSettings.monthlyPurchased) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Monthly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    // An owned weekly plan is the only lower rank below monthly, so it alone turns
                    // the label into an upgrade.
                    if (AppSettings.weeklyPurchased) {
                        subscribeButton.setText("Upgrade Subscription");
                    } else {
                        subscribeButton.setText(product.price);
                    }

                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;

            case "yearly":
                // Yearly is blocked only by pro or yearly itself; owning any shorter plan makes it
                // an upgrade.
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Yearly");
                    if (AppSettings.halfYearPurchased || AppSettings.quarterlyPurchased || AppSettings.monthlyPurchased || AppSettings.weeklyPurchased) {
                        subscribeButton.setText("Upgrade Subscription");
                    } else {
                        subscribeButton.setText(product.price);
                    }
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;

            case "quarterly":
                // Quarterly is blocked by itself and by any higher-ranked plan; owning monthly or
                // weekly makes it an upgrade.
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Quarterly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (AppSettings.monthlyPurchased || AppSettings.weeklyPurchased) {
                        subscribeButton.setText("Upgrade Subscription");
                    } else {
                        subscribeButton.setText(product.price);
                    }

                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;

            case "halfYear":
                // Half-year is blocked by itself, yearly or pro; owning quarterly, monthly or
                // weekly makes it an upgrade.
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased) {
                    AnalyticsLogger.logEvent(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_HalfYear");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (AppSettings.quarterlyPurchased || AppSettings.monthlyPurchased || AppSettings.weeklyPurchased) {
                        subscribeButton.setText("Upgrade Subscription");
                    } else {
                        subscribeButton.setText(product.price);
                    }
                    if (isOpenBillingFlow) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;

        }
    }

    /**
     * Sends up to two network requests for one purchase event. Status values used in this activity
     * are "Attempt", "Success", "UserCancel" and "Failed". Each request is sent only when the
     * network is available; otherwise it is dropped here with no retry.
     */
    public final void reportPurchase(String productId, String status) {

        System.out.println("response INApp reporting calling purchase.." + status + "  " + AppSettings.inappReportEnabled + "  " + productId);

        // detailed report, sent only when enabled in the settings
        if (AppSettings.inappReportEnabled != null && AppSettings.inappReportEnabled.equalsIgnoreCase("true")) {
            PrefsEditor adPrefs2 = new PrefsEditor(this);
            InhouseApiClient appConfigNew2 = new InhouseApiClient();
            AppConfig params2 = new AppConfig(this);
            PrefsEditor appsAltDatabaseHelper2 = new PrefsEditor(this);
            PrefsEditor installReferrerHelper2 = new PrefsEditor(this);
            String p1 = pageId;
            String p2_gcm = AppSettings.gcmKey;
            String p3_ref = AppSettings.reffKey;
            String p4_channel = AppSettings.notificationKey;
            String p5_icon = topIconUrl;
            DataResponse pingResp2 = new DataResponse();
            // The detailed report fills the fields of this manager's dispatcher before calling it,
            // using manager code 9 and the report URL, along with the page id, the stored keys and
            // the icon URL.
            AdRequestManager callBack2 = new AdRequestManager(this, new AdTypeProvider(), 9);
            AdDispatcher request2 = callBack2.dispatcher;
            request2.productId = productId;
            request2.notificationKey = p4_channel;
            request2.gcmKey = p2_gcm;
            request2.reffKey = p3_ref;
            request2.reportStatus = status;
            request2.iconUrl = p5_icon;
            request2.pageId = p1;
            if (callBack2.isNetworkAvailable()) {
                callBack2.dispatcher.request(callBack2.adType, callBack2.reportUrl, pingResp2);
            }
        }

        // This second request does not depend on the settings flag, so it is attempted for every
        // call.
        PrefsEditor adPrefs = new PrefsEditor(this);
        InhouseApiClient appConfigNew = new InhouseApiClient();
        AppConfig params = new AppConfig(this);
        PrefsEditor appsAltDatabaseHelper = new PrefsEditor(this);
        PrefsEditor installReferrerHelper = new PrefsEditor(this);

        DataResponse pingResp = new DataResponse();

        // Uses manager code 8 and the success URL, and carries only the product id and the status.
        AdRequestManager callBack = new AdRequestManager(this, new AdTypeProvider(), 8);
        AdDispatcher request = callBack.dispatcher;
        request.productId = productId;
        request.status = status;
        if (callBack.isNetworkAvailable()) {
            callBack.dispatcher.request(callBack.adType, callBack.successInappUrl, pingResp);
        }

    }

    public void finishPage() {
        Log.d("BillingListActivityNew ", "finishPage A13 : 1234567");
        // Hands the starting intent back with RESULT_OK, so the caller gets the same result
        // whether the page closes by back, the cross or "continue with ads".
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public final void launchBillingFlow(BillingProduct product) {

        // A "pro" plan is queried as a one-time "inapp" product; every other type, "free"
        // included, is queried as a "subs" subscription.
        if(product.type.equalsIgnoreCase("pro")){

            ArrayList l = new ArrayList<>();
            // The query holds a single product whose type matches the type string passed to the
            // billing task.
            l.add(QueryProductDetailsParams.Product.newBuilder().setProductId(product.productId).setProductType("inapp").build());
            billingClient.queryProductDetails("inapp", l,false);

        }
        else {

            ArrayList l = new ArrayList<>();
            l.add(QueryProductDetailsParams.Product.newBuilder().setProductId(product.productId).setProductType("subs").build());
            billingClient.queryProductDetails("subs", l, false);

        }
    }

    public final void startPurchase(int position) {

        // Like updateButtonState, this needs position to be a valid index in items.
        BillingProduct product = items.get(position);
        planName = product.name;
        // The attempt is reported before the ownership check, so it is sent even when the check
        // below then blocks the purchase.
        reportPurchase(product.productId, "Attempt");
        Log.d("BillingListActivityNew", "Test onViewClicked...." + product.type);
        // These checks repeat the ones in updateButtonState, so a direct call is still limited to
        // plans that can be bought.
        switch (product.type) {
            case "free":
                if (!AppSettings.isPremium(this)) {
                    launchBillingFlow(product);
                }
                break;

            case "pro":
                if (!AppSettings.proPurchased) {
                    launchBillingFlow(product);
                }
                break;

            case "yearly":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased) {
                    launchBillingFlow(product);
                }
                break;

            case "quarterly":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased) {
                    launchBillingFlow(product);
                }
                break;

            case "halfYear":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased) {
                    launchBillingFlow(product);
                }
                break;

            case "monthly":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased && !AppSettings.monthlyPurchased) {
                    launchBillingFlow(product);
                }
                break;

            case "weekly":
                if (!AppSettings.proPurchased && !AppSettings.yearlyPurchased && !AppSettings.halfYearPurchased && !AppSettings.quarterlyPurchased && !AppSettings.monthlyPurchased && !AppSettings.weeklyPurchased) {
                    launchBillingFlow(product);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: the layout is set before any view lookup, the registry is
        // loaded before items is read, and the final updateButtonState call comes after the button
        // and list exist.
        setContentView(R.layout.billing_list_grid_layout);
        AnalyticsLogger.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_OPEN");

        packageName = BillingListActivityGrid.this.getPackageName();

        if (getIntent() != null) {

            // Read but not used further in this method.
            boolean isShowBackArrow = getIntent().getBooleanExtra("isShowBackArrow", false);
            fromSplash = getIntent().getStringExtra("FromSplash");

            pageId = (getIntent().getStringExtra("Billing_PageId"));
        }

        sessionHelper = new PrefsEditor(this);
        subscriptionState = new SubscriptionState(this);

        // the plans are read at the app's start; a page opened on its own reads them here
        ProductRegistry.instance.load(this);
        items = ProductRegistry.instance.products;
        crossButton = findViewById(R.id.iv_cross);
        manageSubsButton = findViewById(R.id.manange_subs);
        manageSubsDetails = findViewById(R.id.manage_subs_details);
        TextView head = findViewById(com.facebook.R.id.title);
        TextView subTitle = findViewById(R.id.subscribe_title);
        topImage = findViewById(R.id.imageViewMadel);

        billingClient = new PurchaseQueryTask(this, this);

        subscribeButton = findViewById(R.id.subs_now);

        continueWithAdsView = findViewById(R.id.conti_with_ads);
        // Adds the underline flag while keeping the view's existing paint flags.
        continueWithAdsView.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (packageName != null && (packageName.contains("northwindsoft") || packageName.contains("northwind"))) {
        } else if (packageName != null && (packageName.contains("southpeak") || packageName.equalsIgnoreCase("com.example.transfer") || packageName.equalsIgnoreCase("com.example.locator")
                || packageName.equalsIgnoreCase("com.example.netspeed") || packageName.equalsIgnoreCase("com.southpeak.codereader"))) {
        }

        // A premium user gets the close button here; the splash check further down sets its
        // visibility again.
        if (AppSettings.isPremium(this)) {
            crossButton.setVisibility(View.VISIBLE);
            if (packageName != null && (packageName.contains("northwindsoft") || packageName.contains("northwind"))) {

            } else if (packageName != null && (packageName.contains("southpeak") || packageName.equalsIgnoreCase("com.example.transfer") || packageName.equalsIgnoreCase("com.example.locator")
                    || packageName.equalsIgnoreCase("com.example.netspeed") || packageName.equalsIgnoreCase("com.southpeak.codereader"))) {
            }

        }

        head.setText(AppSettings.headerText);
        subTitle.setText(AppSettings.subtitleText);

        subscribeButton.setOnClickListener(this);
        continueWithAdsView.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        manageSubsButton.setOnClickListener(this);

        String topIcontUrl = AppSettings.topIconUrlSetting;
        // The remote icon is used only with a non-empty URL and a network connection; Picasso
        // shows the bundled icon as a placeholder while it loads, and without those conditions the
        // bundled icon is set as the background instead.
        if ((topIcontUrl != null) && !topIcontUrl.isEmpty() && AppPromoHelper.isNetworkAvailable(this)) {
            topIconUrl = topIcontUrl;
            Picasso.get().load(topIcontUrl).placeholder(R.drawable.in_app_page_top_icon).into(topImage);
        } else {
            topImage.setBackgroundResource(R.drawable.in_app_page_top_icon);
        }

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        // The adapter exists only when there are plans, and onClick checks it for null, so with no
        // plans the subscribe button does nothing.
        if (items != null && items.size() > 0) {
            adapter = new BillingPlanAdapter(this, items, BillingListActivityGrid.this);
            recyclerView.setAdapter(adapter);
        }

        TextView dontShow = findViewById(R.id.dont_show);
        dontShow.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Opened from the splash with the "don't show again" setting on, the page hides the close
        // button and offers "don't show" and "continue with ads" instead; in every other case only
        // the close button is offered.
        if (("true".equalsIgnoreCase(fromSplash)) && (AppSettings.dontShowAgain.equals("true"))) {
            crossButton.setVisibility(View.INVISIBLE);
            dontShow.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.VISIBLE);

        } else {
            crossButton.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.GONE);
            dontShow.setVisibility(View.GONE);
        }
        dontShow.setOnClickListener(new DialogClickListener(this, 5));
        // Shows the first plan's state on the button without starting a purchase, matching
        // selectedIndex's starting value of 0.
        updateButtonState(0, false);

    }

    @Override
    public void onBackPressed() {

        // finishPage sets the result and finishes before the default back handling runs.
        finishPage();
        super.onBackPressed();


    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.subs_now) {
            AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_ATTEMPT_SUBS");
            // The subscribe tap reuses updateButtonState with isOpenBillingFlow true, so the same
            // ownership checks choose between starting a purchase and just refreshing the label.
            if (adapter != null) {

                AnalyticsLogger.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");
                // Open the billing flow
                updateButtonState(selectedIndex, true);
            }
        } else if (id == R.id.conti_with_ads) {
            AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_CONTINUE_WITH_ADS");
            finishPage();
        } else if (id == R.id.manange_subs) {
            AnalyticsLogger.logEvent(BillingListActivityGrid.this, "AN_BILLING_MANAGE_SUBS_CLICK");
            AdManager.showAdOnResume = false;
            // startActivity throws when nothing can handle the VIEW intent; the exception is
            // caught and logged so the page stays open.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions"));
                startActivity(i);
            } catch (Exception e) {
                Log.d("BillingListActivityNew", "Test openPlaystoreAccount.." + e.getMessage());
            }
        } else if (id == R.id.iv_cross) {
            // The close button ends the page the same way as back and "continue with ads".
            finishPage();
        }
    }

    public final void showPurchaseSuccessDialog(String productId) {
        // Builds a dialog with a transparent window and no title; setCancelable(false) means back
        // presses and outside taps do not dismiss it.
        Dialog dialog = new Dialog(this, R.style.BaseTheme);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);

        AnalyticsLogger.logEvent(BillingListActivityGrid.this, "BILLING_AFTER_PURCHASE_SUCCESS_" + productId);

        TextView header = dialog.findViewById(R.id.tv_header);
        TextView description = dialog.findViewById(R.id.tv_description);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        new AppConfig(this);
        // The app name comes from the default preferences, with every '#' removed, and is empty
        // when the key is missing.
        String _appName = pref.getString("_appName_3", "");
        if (_appName.contains("#")) {
            _appName = _appName.replace("#", "");
        }

        header.setText(Html.fromHtml("<b>" + _appName + "</b> User,"));

        // planName is the plan last selected or started on this page, not the productId passed in,
        // which is used only for the analytics event.
        description.setText(Html.fromHtml("You have been upgraded to <b>" + planName + "</b> successfully."));

        LinearLayout restartLaterButton = dialog.findViewById(R.id.restartLater);
        LinearLayout restartNowButton = dialog.findViewById(R.id.restartNow);
        // The two buttons each get their own listener, and the dialog is shown only after both are
        // attached.
        restartLaterButton.setOnClickListener(new app.click.DialogClickListener(2, dialog, this));
        restartNowButton.setOnClickListener(new DialogClickListener2(this, 5));
        dialog.show();

    }

}

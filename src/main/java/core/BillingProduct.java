package core;

/**
 * One plan of the billing page, as the plan list gives it. type is the plan tier ("pro",
 * "yearly", "halfYear", "quarterly", "monthly", "weekly" or "free"); price is the text shown on
 * the card and the subscribe button.
 */
public class BillingProduct {
    public String productId = "";
    public String name = "";
    public String title = "";
    public String description = "";
    public String type = "";
    public String price = "";
    public String pre_product_price = "";
    public String product_offer_text = "";
    public String product_period = "";
    public String subs_price = "";
    public String iap_product_trial_des = "";
    public String offer_image = "";
    public boolean isOffer;
}

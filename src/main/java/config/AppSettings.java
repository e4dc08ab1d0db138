/*
 * Holds the parsed ads config and the purchase state in static fields that every screen shares for
 * the life of the process. String fields start as "" and lists start empty, so anything read
 * before parsing gets empty values rather than null. The premium checks combine the six purchase
 * flags. isFreePlan is the exact inverse of isPremium.
 */
package config;

import android.content.Context;

import java.util.ArrayList;

import model.ProviderEntry;

/**
 * The parsed ads config (provider waterfalls, prompt and counter settings, texts) and the user's
 * purchase state. Config values are strings as the server sends them; the purchase flags are set
 * by the billing page from the store's answer.
 */
public final class AppSettings {
    /**
     * One provider list per ad format or size, each empty until it is filled.
     */
    public static ArrayList<ProviderEntry> bannerHeaderProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> bannerFooterProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> bannerLargeProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> bannerRectangleProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> nativeProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> nativeLargeProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> fullProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> appOpenProviders = new ArrayList<>();
    public static ArrayList<ProviderEntry> rewardedProviders = new ArrayList<>();

    /**
     * Prompt and launch-count entries keep their numbers as strings, just as the server sends
     * them.
     */
    public static ArrayList<LaunchPrompt> launchPrompts = new ArrayList<>();
    public static ArrayList<LaunchCountItem> launchFullAdsCounts = new ArrayList<>();

    /**
     * Every config value stays a string, so callers parse numbers or flags themselves and must
     * treat "" as absent.
     */
    public static String launchFullAdsEnabled = "";
    public static String launchFullAdsStartCount = "";
    public static String launchFullAdsRepeatCount = "";
    public static String launchFullAdsRepeat = "";
    public static String afterSplashInappLimit = "";
    public static String afterSplashInappShowAfter = "";
    public static String promptRepeat = "";
    public static String cpExitRepeat = "";
    public static String rateRepeat = "";
    public static String removeAdsRepeat = "";
    public static String rewardedVideoEnabled = "";
    public static String rewardedVideoStart = "";
    public static String rewardedVideoNavigation = "";
    public static String fullAdsNavigation = "";
    public static String updateType = "";
    public static String updateVersion = "";
    public static String updateMessage = "";
    public static String strikeThroughEnabled = "";
    public static String strikeThroughMode = "";
    public static String measureAccessType = "";
    public static String premiumButtonStatus = "";
    public static String hideProButton = "";
    public static String etcValue = "";
    public static String ETC_4 = "";
    public static String ETC_5 = "";
    public static String PRO_PLAN_DETAILS = "";
    public static String inappReportEnabled = "";
    public static String gcmKey = "";
    public static String reffKey = "";
    public static String notificationKey = "";
    public static String headerText = "";
    public static String subtitleText = "";
    public static String topIconUrlSetting = "";
    public static String dontShowAgain = "";
    public static String privacyUrl = "";
    public static String moreAppsUrl = "";
    public static String feedbackEmail = "";

    /**
     * Six independent plan flags, and more than one can be true at the same time.
     */
    public static boolean proPurchased;
    public static boolean weeklyPurchased;
    public static boolean monthlyPurchased;
    public static boolean quarterlyPurchased;
    public static boolean halfYearPurchased;
    public static boolean yearlyPurchased;

    /** True when any plan is owned: ads and premium locks are off. */
    public static boolean isPremium(Context context) {
        // The context argument is not read; the answer depends only on the six flags. For example,
        // with only monthlyPurchased true, isPremium is true and isFreePlan is false.
        return proPurchased || weeklyPurchased || monthlyPurchased || quarterlyPurchased
                || halfYearPurchased || yearlyPurchased;
    }

    /** True when no plan is owned. */
    public static boolean isFreePlan(Context context) {
        // Always the negation of isPremium, so the two checks stay in step with the same flags.
        return !isPremium(context);
    }
}

/*
 * Runs the transition after the splash screen: it first decides whether to open the in-app
 * purchase screen and otherwise goes straight to full-screen ad handling. The purchase screen's
 * result returns through billingLauncher to onBillingResult, which either sends a premium user to
 * MainActivity or continues into handleFullAds. handleFullAds reads the ad type from the launch
 * intent. For the "Launch" type it shows a full ad when the current launch count equals a
 * configured launch number or is a multiple of the repeat interval, and then finishes through a
 * shared callback. navigateTo forwards the click extras or the selected unit to the next screen
 * and closes this one.
 */
package com.ar.galmetix.engine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import config.AppSettings;
import config.LaunchCountItem;

import com.ar.galmetix.activity.MainActivity;
import com.ar.galmetix.activity.SplashActivity;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import navigation.Logger;

import ads.AppPromoHelper;

import engine.app.inapp.BillingListActivityGrid;

import java.util.ArrayList;
import java.util.Objects;

import config.AdConfig;

import ads.loader.AdManager;

import listener.AdsCallback;

import provider.AdRequestOptions;

public class TransLaunchFullAdsActivity extends AppCompatActivity {
    /**
     * Set in onCreate. handleFullAds needs it non-null to read the ad type; without it the method
     * falls through to restarting the splash screen.
     */
    public AdConfig adHelper;
    /**
     * Stays null until handleFullAds reads "full_ads_type", so a back press before then only
     * finishes the activity. It is compared case-insensitively with "Launch" in both handleFullAds
     * and onBackPressed.
     */
    public String adsType;
    /**
     * When true, finishing the launch ad only clears AdManager.showAdOnResume instead of
     * navigating to MainActivity.
     */
    public boolean launchUnity;
    public String selectedUnit;
    public static final int defaultCode = 0;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBillingResult);

    /**
     * The result code and data are ignored: only the premium status after the purchase screen
     * closes decides the next step.
     */
    public void onBillingResult(ActivityResult activityResult) {
        if (!AppSettings.isPremium(this)) {
            handleFullAds();
        } else {
            navigateTo(MainActivity.class);
        }
    }

    public TransLaunchFullAdsActivity() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    // Opens the in-app purchase screen after the splash while the configured limits allow it.
    public final void showAfterSplashAd() {
        Objects.requireNonNull(AdManager.getInstance());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // This counter persists across launches in the default preferences and goes up only when
        // the purchase screen is actually opened.
        int afterSplashCount = sharedPreferences.getInt("key_after_splash_inapp_count", 0);
        boolean showInApp = false;
        if (!AppSettings.isPremium(this)) {
            try {
                Log.d("AHandler", "NewEngine After Splash Inapp  " + AppSettings.afterSplashInappLimit + " show after  " + AppSettings.afterSplashInappShowAfter + "  " + AppConfig.launchCount + " afterSplashCount..  " + afterSplashCount);
                // All conditions must hold. Example: limit "2", show-after "3", launchCount 4 and
                // stored count 1 give 1 < 2, so the screen opens and 2 is stored; the next launch
                // gives 2 < 2, which fails, so the ad path runs. A non-numeric limit or show-after
                // value throws here and is caught below, leaving showInApp false.
                if (!AppSettings.afterSplashInappLimit.isEmpty() && Integer.parseInt(AppSettings.afterSplashInappLimit) > 0 && AppConfig.launchCount >= Integer.parseInt(AppSettings.afterSplashInappShowAfter) && !sharedPreferences.getString("key_do_not_show", "false").equals("true") && afterSplashCount < Integer.parseInt(AppSettings.afterSplashInappLimit)) {
                    edit.putInt("key_after_splash_inapp_count", afterSplashCount + 1);
                    // commit writes synchronously, so the new count is saved before the purchase
                    // screen opens.
                    edit.commit();
                    showInApp = true;
                }
            } catch (Exception e) {
                // On any parse failure the flow falls through to handleFullAds instead of
                // stopping.
                Log.d("AHandler", new StringBuilder("NewEngine After Splash Inapp  ").append(e.getMessage()).toString());
            }
        }
        if (showInApp) {
            Intent intent = new Intent(this, BillingListActivityGrid.class);
            intent.putExtra("FromSplash", "true");
            this.billingLauncher.launch(intent);
        } else {
            handleFullAds();
        }
    }

    @Override
    public final void onBackPressed() {
        // For a Launch ad the user still lands on MainActivity when backing out; any other type
        // simply closes this screen.
        Objects.requireNonNull(this.adHelper);
        if ("Launch".equalsIgnoreCase(this.adsType)) {
            navigateTo(MainActivity.class);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trans_full_ads_activity);
        this.adHelper = AdConfig.getInstance();
        this.launchUnity = getIntent().getBooleanExtra("isLaunchUnity", false);
        this.selectedUnit = getIntent().getStringExtra("selectedUnit");
        StringBuilder builder = new StringBuilder("TransLaunchFullAdsActivity.onCreate sglkjsdfhkgld ");
        builder.append(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("KEY_PERMISSION_PAGE", false));
        System.out.println(builder.toString());
        // The whole decision runs inside onCreate, so each recreation of the activity runs it
        // again and may count another after-splash showing.
        showAfterSplashAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void handleFullAds() {
        Intent intent = getIntent();
        // The ad type is read only when both the intent and adHelper exist; otherwise adsType
        // stays null and the method ends at the splash restart below.
        if (intent != null && this.adHelper != null) {
            intent.getStringExtra("click_type");
            intent.getStringExtra("click_value");
            Objects.requireNonNull(this.adHelper);
            this.adsType = intent.getStringExtra("full_ads_type");
        }
        ProgressBar progressBar = (ProgressBar) findViewById(com.facebook.R.id.progress_bar);
        if (this.adsType != null && this.adHelper != null) {
            // A premium user, or a check that forbids ads, skips to the branch that navigates or
            // closes without an ad.
            if (!AppSettings.isPremium(this) && AppPromoHelper.canShowAds(this)) {
                String type = this.adsType;
                Objects.requireNonNull(this.adHelper);
                if (type.equalsIgnoreCase("Launch")) {
                    AdManager adManager = AdManager.getInstance();
                    // Shared by every outcome of the Launch branch: after the ad, when a premium
                    // user is skipped, and when no launch rule matches.
                    AdsCallback callback = new AdsCallback() {
                        @Override
                        public void onComplete() {
                            if (TransLaunchFullAdsActivity.this.launchUnity) {
                                AdManager.showAdOnResume = false;
                            } else {
                                TransLaunchFullAdsActivity.this.navigateTo(MainActivity.class);
                            }
                        }
                    };
                    Objects.requireNonNull(adManager);
                    Logger.log(new StringBuilder("handle launch trans prompt full ads  ").append(AppConfig.launchCount).append(" ").append(AppSettings.launchFullAdsRepeat).toString());
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    // Records this activity's class name under "TransLaunch" before any ad is
                    // requested.
                    editor.putString("TransLaunch", getClass().getName());
                    editor.commit();
                    // A full ad is shown on each launch number listed in the settings.
                    ArrayList<LaunchCountItem> items = AppSettings.launchFullAdsCounts;
                    // The first matching entry shows the ad and returns, so the repeat rule below
                    // is never consulted. Example: counts [2, 5] with launchCount 5 match at index
                    // 1.
                    if (items != null && items.size() > 0) {
                        for (int i = 0; i < AppSettings.launchFullAdsCounts.size(); i++) {
                            int count = AppPromoHelper.parseInt(AppSettings.launchFullAdsCounts.get(i).count);
                            Logger.log(new StringBuilder("handle launch trans fullads  ").append(AppConfig.launchCount).append(" ").append(count).toString());
                            if (AppConfig.launchCount == count) {
                                Logger.log("handle launch trans fullads non repeat..");
                                if (AppSettings.isPremium(this)) {
                                    callback.onComplete();
                                    return;
                                }
                                AdRequestOptions options = new AdRequestOptions();
                                options.attempt = 0;
                                adManager.showFullAds(this, options, callback);
                                return;
                            }
                        }
                    }
                    Logger.log(new StringBuilder("handle launch trans prompt repease ").append(AppConfig.launchCount).append(" ").append(AppSettings.launchFullAdsRepeat).toString());
                    // Otherwise a full ad is shown on every n-th launch.
                    String repeat = AppSettings.launchFullAdsRepeat;
                    // The zero check prevents a modulo by zero. Example: repeat "3" with
                    // launchCount 6 gives 6 % 3 == 0, so an ad is shown; launchCount 7 skips
                    // straight to the callback.
                    if (repeat != null && !repeat.equalsIgnoreCase("") && AppPromoHelper.parseInt(AppSettings.launchFullAdsRepeat) != 0 && AppConfig.launchCount % AppPromoHelper.parseInt(AppSettings.launchFullAdsRepeat) == 0) {
                        Logger.log("handle launch trans fullads repeat..");
                        if (AppSettings.isPremium(this)) {
                            callback.onComplete();
                        } else {
                            AdRequestOptions options = new AdRequestOptions();
                            options.attempt = 0;
                            adManager.showFullAds(this, options, callback);
                        }
                    } else {
                        callback.onComplete();
                    }
                } else {
                    // Ad types other than Launch close the screen without showing anything.
                    finish();
                }
            } else {
                Objects.requireNonNull(this.adHelper);
                if ("Launch".equalsIgnoreCase(this.adsType)) {
                    navigateTo(MainActivity.class);
                }
                finish();
            }
            return;
        }
        Log.d("TAG", "openDashboard: 1234567");
        // With no ad type or no helper, the app returns to the splash screen.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    /**
     * Click extras are forwarded only when both type and value are present; PackageName goes along
     * even if it is null. If starting fails, one retry carries only selectedUnit. This activity is
     * then finished.
     */
    public final void navigateTo(Class<?> cls) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        String packageName = intent.getStringExtra("PackageName");
        try {
            if (clickType != null && clickValue != null) {
                startActivity(new Intent(this, cls).putExtra("click_type", clickType).putExtra("click_value", clickValue).putExtra("PackageName", packageName));
            } else {
                startActivity(new Intent(this, cls).putExtra("selectedUnit", this.selectedUnit));
            }
        } catch (Exception e) {
            startActivity(new Intent(this, cls).putExtra("selectedUnit", this.selectedUnit));
        }
        finish();
    }
}

/*
 * Runs the launch screen: it builds the view binding, applies the saved night-mode choice, starts
 * ad, consent and billing work, and then hands off to the main or ad-gated screen exactly once.
 * initialize checks whether ads can be requested; if so it calls requestAds and schedules
 * delayTask, otherwise it constructs the consent handler instead. Ad-cache callbacks flow into
 * onAdCacheFinished, which either opens the tutorial through showButtonAfterAdsLoad or calls
 * launchApp directly. Separate 6-second delayed runnables (delayTask, timeoutTask,
 * SplashNavigationRunnable) act as time-based paths. The launched, buttonShown and tutorialShown
 * flags keep those paths from starting the next screen or the tutorial twice.
 */
package com.ar.galmetix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings

import config.AppConfig
import config.AppSettings
import core.BillingProduct
import core.ProductRegistry

import app.utils.AppVersionUtil

import analytics.AnalyticsLogger

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.QueryProductDetailsParams
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.engine.TransLaunchFullAdsActivity
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

import ads.AppPromoHelper

import app.listeners.ConsentCallbackHandler
import app.listeners.SplashDelayRunnable
import app.listeners.SplashNavigationRunnable

import banner.AdBannerContainer

import app.ui.binding.DividerLayoutBinding

import ads.loader.AdConfigLoader
import ads.loader.AdManager
import ads.loader.DataHubStartTask
import ads.loader.EmptyAdListener
import ads.loader.NativeRectangleListener

import config.AdConfig

import provider.AdLoaderRegistry
import provider.AdRequestOptions

import app.tasks.ButtonRevealTask

import app.ui.PrefsEditor

import app.consent.ConsentRequestHandler

import va.BillingClientHolder
import va.PurchaseQueryTask

import listener.AdLoadCallback
import listener.SplashView

class SplashActivity : BaseActivity(), SplashView {
    /**
     * Set only by bindView; it holds the root, background and banner container views, and stays
     * null if the layout check throws.
     */
    var binding: DividerLayoutBinding? = null
    /**
     * Its canRequestAds() result decides every branch below: whether ads load, whether the
     * tutorial or launchApp runs, and which delayed task is scheduled.
     */
    var adLoader: PrefsEditor? = null
    var timeoutHandler: Handler? = null
    /**
     * One-shot guard for launchApp, so whichever path arrives first wins and later callers return
     * early.
     */
    var launched = false
    /**
     * Becomes true only in the ad-loaded callback; the failure callback leaves it false, so
     * onAdCacheFinished then does nothing.
     */
    var adsReady = false
    var adCallbackDone = false
    var delayHandler: Handler? = null
    /**
     * Milliseconds, used both for delayTask and for the data-availability navigation delay.
     */
    val splashDelay = 6000
    /**
     * Ensures showButtonAfterAdsLoad acts at most once, even if several ad callbacks arrive.
     */
    var buttonShown = false
    /**
     * Keeps the tutorial from being started twice.
     */
    var tutorialShown = false

    /**
     * Null until bindView has succeeded.
     */
    override fun getView(): View? = binding?.rootView

    override fun bindView() {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Verify that every required view exists; report the first missing one
        var id = R.id.background_view
        val backgroundView = ViewBindings.findChildViewById(view, R.id.background_view) as View?
        if (backgroundView != null) {
            id = R.id.banner_ads
            val bannerAds = ViewBindings.findChildViewById(view, R.id.banner_ads) as LinearLayout?
            if (bannerAds != null) {
                id = R.id.bottom_powerd
                if ((ViewBindings.findChildViewById(view, R.id.bottom_powerd) as ImageView?) != null) {
                    id = R.id.get_start_click
                    if ((ViewBindings.findChildViewById(view, R.id.get_start_click) as LinearLayoutCompat?) != null) {
                        id = R.id.ll_txt_container
                        if ((ViewBindings.findChildViewById(view, R.id.ll_txt_container) as LinearLayout?) != null) {
                            id = R.id.more_app_animation
                            if ((ViewBindings.findChildViewById(view, R.id.more_app_animation) as LottieAnimationView?) != null) {
                                id = R.id.text_content
                                if ((ViewBindings.findChildViewById(view, R.id.text_content) as TextView?) != null) {
                                    id = R.id.title
                                    if ((ViewBindings.findChildViewById(view, R.id.title) as TextView?) != null) {
                                        id = R.id.title_two
                                        if ((ViewBindings.findChildViewById(view, R.id.title_two) as TextView?) != null) {
                                            id = R.id.toolbar
                                            if ((ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?) != null) {
                                                id = R.id.viewPager
                                                if ((ViewBindings.findChildViewById(view, R.id.viewPager) as ImageView?) != null) {
                                                    // The remaining views are only checked for
                                                    // existence; the binding keeps just the root,
                                                    // background and banner container. The cast requires
                                                    // the layout root to be a RelativeLayout.
                                                    binding = DividerLayoutBinding(
                                                        view as RelativeLayout,
                                                        backgroundView,
                                                        bannerAds
                                                    )
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initialize() {
        // A splash that is not the task root, for example one reopened from the launcher over a
        // running task, closes at once instead of restarting the launch flow.
        if (!isTaskRoot) {
            finish()
            return
        }
        buttonShown = false
        AnalyticsLogger.logScreen(this, "SPLASH")

        // Read before any views are shown, so the default night mode is applied from the stored
        // preference from the start.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val isDarkModeEnabled = preferences.getBoolean("KEY_CHECK_THEME", false)
        if (isDarkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        launched = false
        adLoader = PrefsEditor(this)
        // With ads allowed, ads load now; otherwise only the consent flow starts, and requestAds
        // is left to whatever the callback handler does.
        if (adLoader?.canRequestAds() == true) {
            requestAds()
        } else {
            Log.d("SplashActivity", "SplashActivity initialize A14 : ")
            ConsentRequestHandler(this, ConsentCallbackHandler(this))
        }

        if (adLoader?.canRequestAds() == true) {
            // Passing false only logs, because showButtonAfterAdsLoad acts only when its argument
            // is true.
            showButtonAfterAdsLoad(false)
            delayHandler = Handler(Looper.getMainLooper())
            // After 6 seconds delayTask runs whether or not ads have finished; onAdCacheFinished
            // removes it when a cached ad arrives first.
            delayHandler!!.postDelayed(delayTask, splashDelay.toLong())
        }
        checkDataIsAvailable(this)
    }

    fun launchApp() {
        Log.d("TAG", "launchApp12345678: $launched")
        if (launched) return
        launched = true

        // Premium users go straight to MainActivity; everyone else passes through the full-screen
        // ad launcher.
        val isPremium = AppSettings.isPremium(
            this
        )
        val targetClass: Class<*> = if (isPremium) MainActivity::class.java
        else TransLaunchFullAdsActivity::class.java

        val intent = getIntent()
        val clickType = intent.getStringExtra("click_type")
        val clickValue = intent.getStringExtra("click_value")

        try {
            val newIntent: Intent
            // The notification click extras are forwarded only when both are present; a lone
            // click_type or click_value is dropped.
            if (clickType != null && clickValue != null) {
                newIntent = Intent(this, targetClass)
                    .putExtra("click_type", clickType)
                    .putExtra("click_value", clickValue)
                    .putExtra(AdConfig.getInstance().extraKey, AdConfig.getInstance().extraValue)
            } else {
                newIntent = Intent(this, targetClass)
                    .putExtra(AdConfig.getInstance().extraKey, AdConfig.getInstance().extraValue)
            }
            startActivity(newIntent)
        } catch (e: Exception) {
            // If building or starting the intent with click extras throws, the launch is retried
            // with only the ad config extra.
            val newIntent = Intent(this, targetClass)
                .putExtra(AdConfig.getInstance().extraKey, AdConfig.getInstance().extraValue)
            startActivity(newIntent)
        }

        // The splash always finishes after a launch attempt, so Back does not return to it.
        finish()
    }
    /**
     * Both runnables are created when the activity is constructed and hold this activity; the same
     * instances must be passed to removeCallbacks for cancellation to work.
     */
    val timeoutTask = SplashDelayRunnable(this)
    val delayTask = ButtonRevealTask(this, 2)

    fun requestAds() {
        val adManager = AdManager.getInstance()
        val adCallback = object : AdLoadCallback {
            override fun onAdLoaded() {
                Log.d("SplashActivity", "onCacheFullAd A14 : ")
                // A cached launch ad lets onAdCacheFinished move the splash on at once.
                adsReady = true
                onAdCacheFinished()
            }

            override fun onAdFailed() {
                Log.d("SplashActivity", "onCacheFullAdFailed A14 : ")
                onAdCacheFinished()
            }
        }

        // Stores this class name under SplashName, committing synchronously before any ad loading
        // starts.
        val mm: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val cv = mm.edit()
        cv.putString("SplashName", SplashActivity::class.java.name)
        cv.commit()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val c = sharedPreferences.edit()
        val appConfig = AppConfig(this)
        var appInfo: ApplicationInfo? = null
        try {
            appInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Falls back to the label "Dear" when the package info cannot be read.
        val applicationName = (if (appInfo != null) packageManager.getApplicationLabel(appInfo) else "Dear") as String
        c.putString(
            "_appName_3",
            applicationName
        )
        c.commit()
        // The stored counter starts at "1" and is written back one higher, while
        // AppConfig.launchCount gets the value read before the increment. On the first launch it
        // reads "1", stores "2" and sets launchCount to 1; a non-numeric stored value makes toInt
        // throw.
        val count = sharedPreferences.getString("_applaunch_count_3", "1")
        c.putString("_applaunch_count_3", "" + (count!!.toInt() + 1))
        c.commit()
        AppConfig.launchCount = count.toInt()
        Log.d("hello test ads load", "Hello onparsingDefault navigation 001")
        // Ads Request
        val adsLoader = AdConfigLoader(this)
        // Runs only when a version was saved earlier (not "NA") and differs, ignoring case, from
        // the installed version name. After an update, the saved ad response is replaced with the
        // defaults and _cdo_count_3 is reset to 0.
        if (adsLoader.prefs != null && !adsLoader.prefs!!
                .preferences
                .getString("_application_version", "NA").equals("NA", ignoreCase = true)
            && !adsLoader.prefs!!
                .preferences
                .getString("_application_version", "NA")
                .equals(
                    AppVersionUtil.getVersionName(
                        adsLoader.context
                    ), ignoreCase = true
                )
        ) {
            adsLoader.prefs!!.editor.putString(
                "_ads_response_3",
                AppConfig(
                    adsLoader.context!!
                ).getDefaults()
            )
            adsLoader.prefs!!.editor.commit()
            adsLoader.prefs!!.editor.putInt("_cdo_count_3", 0)
            adsLoader.prefs!!.editor.commit()
        }
        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002")
        // The first load carries the splash callback, so adsReady and onAdCacheFinished depend on
        // it; the second load passes a listener that is not wired back here.
        adsLoader.load(false, DataHubStartTask(adManager, this, adCallback))
        adsLoader.load(true, EmptyAdListener())

        val billingClientHolder = BillingClientHolder(this)
        val productDetailsList: ArrayList<BillingProduct>? =
            ProductRegistry.instance.products

        val subsProducts = ArrayList<QueryProductDetailsParams.Product>()
        val inappProduct = ArrayList<QueryProductDetailsParams.Product>()
        // Products typed "pro", matched without case, are queried as one-time "inapp" items and
        // every other type as "subs". For example, [a:"pro", b:"monthly"] gives one inapp query
        // for a and one subs query for b; an empty group sends no query.
        if (productDetailsList != null && productDetailsList.size > 0) {
            for (i in 0 until productDetailsList.size) {
                Log.d(
                    "InAppBillingHandler",
                    "initializeBilling: " + productDetailsList[i].productId + " " + productDetailsList[i].type
                )
                if (productDetailsList[i].type.equals("pro", ignoreCase = true)) {
                    inappProduct.add(
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(productDetailsList[i].productId)
                            .setProductType("inapp")
                            .build()
                    )
                } else {
                    subsProducts.add(
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(productDetailsList[i].productId)
                            .setProductType("subs")
                            .build()
                    )
                }
            }
            if (inappProduct.size > 0) {
                PurchaseQueryTask(billingClientHolder.billingClient, billingClientHolder)
                    .queryProductDetails(
                        "inapp", inappProduct, true
                    )
            }
            if (subsProducts.size > 0) {
                PurchaseQueryTask(billingClientHolder.billingClient, billingClientHolder)
                    .queryProductDetails(
                        "subs", subsProducts, true
                    )
            }
        }

        // Premium users skip preloading full-screen ads.
        if (!AppSettings.isPremium(this)) {
            val options = AdRequestOptions()
            options.attempt = 0
            adManager.loadFullAds(
                this,
                options
            )
        }
        val inflatedView = LayoutInflater.from(this)
            .inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false) as FrameLayout
        adManager.progressView = inflatedView
        val ll_progress_layout = inflatedView.findViewById<LinearLayout>(R.id.ll_progress_layout)
        // 17 is Gravity.CENTER; the minimum height gives the progress placeholder the same height
        // as the native rectangle ad slot.
        ll_progress_layout.setGravity(17)
        ll_progress_layout.setMinimumHeight(
            adManager.getDimension(
                this,
                R.dimen.native_rect_height
            )
        )
        val nativeOptions = AdRequestOptions()
        nativeOptions.attempt = 0
        val progressView = adManager.progressView
        AdLoaderRegistry.getInstance()
        AdLoaderRegistry.loadNativeAd(
            this,
            nativeOptions.attempt,
            NativeRectangleListener(this, progressView, adManager, nativeOptions)
        )

        // Decide whether a full-screen ad is shown on this launch
        var showIg = false
        if (!AppSettings.isPremium(this)) {
            if (AppPromoHelper.isEnabled(this) && AppSettings.launchFullAdsEnabled == "true") {
                val count1 = AppPromoHelper.getLaunchCount(
                    this
                )
                // A launch ad is considered only once the promo launch count has reached the
                // configured start count. The counter is updated with -1 on each qualifying launch
                // and reset to 0 when it reaches the repeat count, which is the only case that
                // sets showIg.
                if (count1 >= AppPromoHelper.parseInt(AppSettings.launchFullAdsStartCount)) {
                    AppPromoHelper.updateCounter(this, -1)
                    val count2 = AppPromoHelper.getCounter(this)
                    if (count2 >= AppPromoHelper.parseInt(AppSettings.launchFullAdsRepeatCount)) {
                        AppPromoHelper.updateCounter(this, 0)
                        showIg = true
                    }
                }
            }
        }
        if (showIg && !AppSettings.isPremium(this) && AppSettings.launchFullAdsEnabled == "true") {
            val options = AdRequestOptions()
            options.attempt = 0
            adManager.showFullAds(
                this,
                options
            )
        }
        // Existing children are removed first, so calling requestAds again replaces the banner
        // instead of stacking a second one.
        AdBannerContainer(this, this).apply {
            addView(AdManager.getInstance().getBannerView(this@SplashActivity, this@SplashActivity))
            binding?.container?.removeAllViews()

            binding?.container?.addView(this)
        }

        Log.d("SplashActivity", "requestAds A14 : ${adLoader?.canRequestAds()}")
        // When ads cannot be requested at this point, timeoutTask is scheduled for 6 seconds;
        // onAdCacheFinished cancels it after launching.
        if (adLoader?.canRequestAds() == false) {
            timeoutHandler = Handler(Looper.getMainLooper())
            timeoutHandler!!.postDelayed(timeoutTask, 6000L)
        }
    }

    fun onAdCacheFinished() {
        adCallbackDone = true
        // In the consent-granted path a ready ad opens the tutorial, and the pending delayTask is
        // cancelled so it cannot also fire.
        if (adLoader?.canRequestAds() == true && adsReady) {
            showButtonAfterAdsLoad(true)
            try {
                delayHandler?.removeCallbacks(delayTask)
            } catch (e: Exception) {
                println("exception splash 1 $e")
            }
        }
        Log.d(
            "SplashActivity",
            "openDashboardThroughFullAdsCaching A14 : " + adLoader?.canRequestAds() + " " + adsReady + " "
        )
        // Without ad consent a ready ad launches the app directly and cancels timeoutTask. If
        // adsReady is false, neither branch runs and progress is left to the delayed runnables.
        if (adLoader?.canRequestAds() == false && adsReady) {
            try {
                launchApp()

                try {
                    timeoutHandler?.removeCallbacks(timeoutTask)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                println("exception splash 1 $e")
            }
        }
    }

    /**
     * Both outcomes schedule the same navigation runnable after 6 seconds, so data availability
     * changes nothing about timing.
     */
    override fun onDataAvailable() {
        Handler(Looper.getMainLooper()).postDelayed(SplashNavigationRunnable(this), splashDelay.toLong())
    }

    override fun onDataUnavailable() {
        Handler(Looper.getMainLooper()).postDelayed(SplashNavigationRunnable(this), splashDelay.toLong())
    }

    fun showButtonAfterAdsLoad(isAdShown: Boolean) {
        Log.d("TAG", "showButtonAfterAdsLoad: $isAdShown")
        // Acts only on the first call that reports a shown ad; buttonShown is set even when
        // neither branch below runs.
        if (!buttonShown && isAdShown) {
            if (adLoader?.canRequestAds() != true) {
                launchApp()
            } else if (adLoader?.canRequestAds() == true && !tutorialShown) {
                    tutorialShown = true
                    // Request code 144; the result is handled in onActivityResult.
                    startActivityForResult(
                        Intent(
                            this,
                            TutorialActivity::class.java
                        ), 144
                    )
                }

            buttonShown = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result code of 144 continues into launchApp; any other result, such as
        // RESULT_CANCELED from Back, closes the splash without launching.
        if (resultCode == 144) {
            launchApp()
        } else {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

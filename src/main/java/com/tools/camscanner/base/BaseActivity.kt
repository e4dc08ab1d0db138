/*
 * Abstract base for this app's screens: onCreate calls bindView, installs getView() as the content
 * view, runs initialize, and only then fetches the CameraViewModel. It also offers toolbar setup
 * variants, toasts, an OK/Cancel dialog, launchers for the cropping and camera screens, and a
 * remove-ads prompt. The prompt's buttons call the companion handlers and a
 * RemoveAdsDialogListener. State shared across methods is the toolbar or mtoolbar set by the setup
 * calls, and the CapturedImageStore list that setUpToolBar2 checks and clears when leaving.
 */
package com.tools.camscanner.base

import provider.AdRequestOptions
import ads.loader.AdManager
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ironsource.sdk.mediation.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R as AppR
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import analytics.AnalyticsLogger
import common.AppDirectories
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import listener.LaunchArgs
import ads.AppPromoHelper
import config.AppSettings
import store.CapturedImageStore
import viewmodel.CameraViewModel

abstract class BaseActivity : AppCompatActivity() {
    var path: String? = null
    var intentFrom: String? = null

    private var toolbar: Toolbar? = null
    private var mtoolbar: MaterialToolbar? = null
    /**
     * Holds the CapturedImageStore object itself, so reads and clears made through it act on the
     * same store every screen uses.
     */
    var pathListSingleton = CapturedImageStore
    /**
     * Null until the end of onCreate, so code in a subclass's initialize still sees null here.
     */
    var viewModel: CameraViewModel? = null
    /**
     * Runs first in onCreate, before getView is asked for the content view and before initialize.
     */
    abstract fun bindView()
    abstract fun initialize()
    abstract fun getView(): View?

    open val bannerHeader: View?
        get() = AdManager.getInstance().getBannerView(this)

    open fun getToolbar(): Toolbar? = toolbar

    /**
     * Posts through runOnUiThread so callers on background threads can use it; GONE removes the
     * view from layout instead of only hiding it.
     */
    open fun handleViewVisibility(view: View, hide: Boolean) {
        runOnUiThread {
            if (hide) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A click anywhere on this toolbar finishes the activity, not only the navigation icon; the
     * title is skipped if no action bar results.
     */
    open fun setUpToolBar(toolbarId: Int, title: String?) {
        toolbar = findViewById(toolbarId)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setTitle(title)
        toolbar?.setOnClickListener { v ->
            finish()
        }
    }

    /**
     * The onBackPressed listener stays only when showBackButton is false; otherwise it is replaced
     * by finish. actionBar!! requires setSupportActionBar to have produced an action bar.
     */
    open fun setUpToolBar(toolbarId: Int, title: String?, showBackButton: Boolean) {
        mtoolbar = findViewById(toolbarId)
        mtoolbar?.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(mtoolbar)
        val actionBar = supportActionBar
        actionBar!!.setTitle(title)
        Log.d("Hello A11", "setUpToolBar: $showBackButton")
        if (showBackButton) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
            mtoolbar?.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Without a back button, navigation just finishes. With one, the listener checks the shared
     * list: a non-empty list asks before discarding captures, an empty list finishes, and a null
     * list re-installs the toolbar, sets the title, then finishes.
     */
    open fun setUpToolBar2(toolbarId: Int, title: String?, showBackButton: Boolean) {
        mtoolbar = findViewById(toolbarId)
        mtoolbar?.setNavigationOnClickListener { finish() }
        setSupportActionBar(mtoolbar)
        val actionBar = supportActionBar
        actionBar?.setTitle(title)
        Log.d("Hello A11", "setUpToolBar: $showBackButton")
        if (showBackButton) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
            mtoolbar?.setNavigationOnClickListener {
                if (pathListSingleton.getPathList() != null) {
                    val pathList2 = pathListSingleton.getPathList()
                    if (pathList2!!.size > 0) {
                        System.out.println("exit from fragment asds")
                        // Cancel leaves the screen and the captures untouched; only OK clears and
                        // exits.
                        showMessageOKCancel(
                            resources.getString(R.string.app_name),
                            resources.getString(AppR.string.supported_text)
                        ) { dialog, which ->
                            dialog.dismiss()
                            // The maps run in order on the io scheduler, so saved files are
                            // cleared before the path list; the result reaches ThreadNameLogger on
                            // the main thread.
                            Observable.just(Any()).subscribeOn(Schedulers.io())
                                .map { pathListSingleton.clearSavedFiles() }
                                .map { pathListSingleton.clearPathList() }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { ThreadNameLogger.accept(it) }
                            // Runs right after subscribing, so the activity closes while the
                            // clearing may still be in progress.
                            finish()
                        }
                    } else {
                        finish()
                    }
                } else {
                    System.out.println("exit from fragment")
                    setSupportActionBar(mtoolbar)
                    val actionBar1 = supportActionBar
                    actionBar1!!.setTitle(title)
                    finish()
                }
            }
        }
    }

    /**
     * Cancel has a null listener, so it only closes the dialog; the caller's listener receives OK
     * alone.
     */
    open fun showMessageOKCancel(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton("OK", listener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * Null or empty text shows nothing, so callers may pass unchecked strings.
     */
    open fun showToast(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The id is resolved before the empty check, so an unknown id throws from getString rather
     * than being skipped.
     */
    open fun showToast(stringId: Int) {
        val text = resources.getString(stringId)
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
        setContentView(getView())
        initialize()
        // Scoped to this activity's viewModelStore, so the same CameraViewModel is returned across
        // configuration changes but not shared with other activities.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(
            CameraViewModel::class.java
        )
    }

    /**
     * Resets the scannerLaunched flag, then opens the cropper for a result under REQUEST_CODE;
     * requestData goes under selectContent, and comingFrom and path go under their own keys.
     */
    open fun startScanner(requestData: Int, comingFrom: String?, path: String?) {
        AppDirectories.scannerLaunched = false
        Log.d("aaaaaaddd", "startScanner: ")
        val intent = Intent(this, CroppingActivityV3::class.java)
        intent.putExtra(OPEN_INTENT_PREFERENCE, requestData)
        intent.putExtra(INTENT_COMING_FROM, comingFrom)
        intent.putExtra(FILE_PATH, path)
        startActivityForResult(intent, REQUEST_CODE)
    }

    open fun openPDFScanner() {
        val intent = Intent(this, CustomCameraActivity::class.java)
        startActivity(intent)
    }

    /**
     * The started screen receives processTime as a Long under _loading_time.
     */
    open fun processingLoader(cls: Class<*>?, processTime: Long) {
        val intent = Intent(this, cls)
        intent.putExtra("_loading_time", processTime)
        this.startActivity(intent)
    }

    /**
     * Null or already empty layouts are left alone.
     */
    open fun removeLayout(linear_layout: LinearLayout?) {
        if (linear_layout != null) {
            if (linear_layout.childCount > 0) {
                linear_layout.removeAllViews()
            }
        }
    }

    /**
     * Passes false as the second argument, whereas the watch-ads fallback passes true.
     */
    open fun showFullAds() {
        AdManager.getInstance().showFullAds(this, false)
    }

    /**
     * The dialog is inflated with this activity, but ad logic runs on context. It is
     * non-cancelable, so back presses and outside touches do not close it. The premium and cancel
     * buttons here only notify the listener and do not dismiss the dialog; watch-ads is handed to
     * the companion handler together with the dialog.
     */
    open fun showRemoveAdsDialog(
        context: Activity,
        text: String,
        launchArgs: LaunchArgs?,
        dialogClicked: RemoveAdsDialogListener
    ) {
        val builder = MaterialAlertDialogBuilder(this)
        val viewGroup =
            layoutInflater.inflate(AppR.layout.inapp_binding_dialog, null)
        builder.setView(viewGroup)
        builder.setCancelable(false)
        val dialog = builder.create()
        val btn_watch_ads = viewGroup.findViewById<RelativeLayout>(AppR.id.actionWatchAds)
        val actionGetProAds = viewGroup.findViewById<AppCompatTextView>(AppR.id.actionGetProAds)
        val actionGetPro = viewGroup.findViewById<AppCompatTextView>(AppR.id.actionGetPro)
        val tv_paid_header = viewGroup.findViewById<AppCompatTextView>(AppR.id.tv_paid_header)
        tv_paid_header.text = text
        btn_watch_ads.setOnClickListener { onRemoveAdsWatchAdsClick(this, context, launchArgs, dialogClicked, dialog, it) }
        actionGetProAds.setOnClickListener {
            AnalyticsLogger.logEvent(this@BaseActivity, "PROMPT_REWARDED_GO_PREMIUM")
            dialogClicked.onGoPremium()
        }
        actionGetPro.setOnClickListener {
            AnalyticsLogger.logEvent(this@BaseActivity, "PROMPT_REWARDED_GO_PREMIUM")
            dialogClicked.onGoPremium()
        }
        // Cancel Btn
        viewGroup.findViewById<AppCompatImageView>(AppR.id.iv_cancel)
            .setOnClickListener {
                AnalyticsLogger.logEvent(this@BaseActivity, "PROMPT_REWARDED_CANCEL")
                dialogClicked.onDialogCancel()
            }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * onAdsWatched fires after every watch-ads click, whether or not an ad was actually shown.
     */
    interface RemoveAdsDialogListener {
        fun onAdsWatched()
        fun onGoPremium()
        fun onDialogCancel()
    }

    companion object {
        /** The remove-ads prompt's premium and cancel buttons (app.activity listeners): logged, then the dialog closes. */
        @JvmStatic
        fun onRemoveAdsPremiumClick(activity: BaseActivity, listener: RemoveAdsDialogListener?, dialog: androidx.appcompat.app.AlertDialog, v: View?) {
            AnalyticsLogger.logEvent(activity, "PROMPT_REWARDED_GO_PREMIUM")
            listener?.onGoPremium()
            dialog.dismiss()
        }

        /** The remove-ads prompt's watch-ads button: an ad for free users, then the listener hears it was watched. */
        @JvmStatic
        fun onRemoveAdsWatchAdsClick(activity: BaseActivity, context: Activity, launchArgs: LaunchArgs?, dialogClicked: RemoveAdsDialogListener, dialog: androidx.appcompat.app.AlertDialog, v: View?) {
            AnalyticsLogger.logEvent(activity, "PROMPT_REWARDED_WATCH_ADS")
            val mAdManager = AdManager.getInstance()
            // Premium users skip all ad logic and go straight to onAdsWatched.
            if (!AppSettings.isPremium(context)) {
                val options = AdRequestOptions()
                options.attempt = 0
                Log.d(
                    "AHandler",
                    " NewEngine showRewardedVideo getAdsCount " + AppPromoHelper.getAdsCount(context) + " REWARDED_VIDEO_nevigation " + AppPromoHelper.parseInt(
                        AppSettings.rewardedVideoNavigation
                    )
                )

                // The rewarded path needs the setting to equal the exact string "true" and the
                // prompt count to have reached rewardedVideoStart; otherwise a full-screen ad is
                // shown with true.
                if (AppSettings.rewardedVideoEnabled == "true" && AppPromoHelper.getPromptCount(context) >= AppPromoHelper.parseInt(
                        AppSettings.rewardedVideoStart
                    )
                ) {
                    //  for rewarded ads
                    AppPromoHelper.updateAdsCount(context, -1)
                    // The ad is shown only when the stored count reaches rewardedVideoNavigation,
                    // and the count is then reset with 0. Example: with navigation 3, a count of 2
                    // shows nothing this time, while a count of 3 resets the count and shows the
                    // ad.
                    if (AppPromoHelper.getAdsCount(context) >= AppPromoHelper.parseInt(
                            AppSettings.rewardedVideoNavigation
                        )
                    ) {
                        AppPromoHelper.updateAdsCount(context, 0)
                        mAdManager.showRewardedAd(context, options, launchArgs)
                    }
                } else {
                    mAdManager.showFullAds(context, true)
                }
            }
            // Runs whichever branch was taken; unlike the premium and cancel handlers, this one
            // does not dismiss the dialog.
            dialogClicked.onAdsWatched()
        }

        @JvmStatic
        fun onRemoveAdsCancelClick(activity: BaseActivity, listener: RemoveAdsDialogListener?, dialog: androidx.appcompat.app.AlertDialog, v: View?) {
            AnalyticsLogger.logEvent(activity, "PROMPT_REWARDED_CANCEL")
            listener?.onDialogCancel()
            dialog.dismiss()
        }

        /**
         * Request code under which startScanner launches the cropper.
         */
        const val REQUEST_CODE = 999
        const val OPEN_INTENT_PREFERENCE = "selectContent"
        const val OPEN_CAMERA = 4
        const val OPEN_MEDIA = 5
        const val NA = "NA"
        const val INTENT_FROM_FOLDER = "_from_folder"
        const val INTENT_FROM_FILE = "_from_file"
        const val INTENT_COMING_FROM = "intent_coming_from"
        const val FILE_PATH = "_file_path"
        const val FILE_PATH_FOR_EDIT = "_file_path_for_edit"
        /**
         * These paths are computed once, when the companion is initialized, so later changes to
         * AppDirectories' root are not reflected.
         */
        @JvmField val CAM_SCANNER_DIRECTORY = AppDirectories.getRootPath() + "/.PDFScanner"
        @JvmField val CAM_SCANNER_COMPRESS = AppDirectories.getRootPath() + "/.PDFScanner Compress"
        @JvmField val CAM_SCANNER_COMPRESS_ZIP = AppDirectories.getRootPath() + "/.PDFScanner CompressZip"
        @JvmField val CAM_SCANNER_CLOUD = AppDirectories.getRootPath() + File.separator + ".PDFScanner Locale"
        @JvmField val CAM_SCANNER_DRIVE = AppDirectories.getRootPath() + File.separator + ".PDFScanner Drive"

        /**
         * Declared var, so a runtime change affects every later reader.
         */
        @JvmField var CAM_SCANNER_PREFIX = "doc_scan_"

        /** setUpToolBar2's navigation click: closes the screen. */
        @JvmStatic
        fun finishOnToolbar2Click(activity: BaseActivity, v: View?) = activity.finish()

        /** The remove-ads prompt's premium button, under the name the preview dispatcher calls. */
        @JvmStatic
        fun onRemoveAdsPremiumButton(activity: BaseActivity, listener: RemoveAdsDialogListener, dialog: androidx.appcompat.app.AlertDialog, v: View?) =
            onRemoveAdsPremiumClick(activity, listener, dialog, v)

        /** setUpToolBar's navigation click: closes the screen. */
        @JvmStatic
        fun navigateBackOnClick(activity: BaseActivity, v: View?) = activity.finish()
    }
}

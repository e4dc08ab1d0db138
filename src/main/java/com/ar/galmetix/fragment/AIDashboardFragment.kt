/*
 * Runs the main dashboard screen: it finds the layout's views, gathers them into one views holder,
 * and sends every tool tile and drawer item through a single click handler that logs an analytics
 * event and then opens a tool, a dialog or another screen. The back button first closes the side
 * drawer and only then shows the exit prompt. A broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, and it opens the capture preview or schedules a delayed task when the
 * matching broadcasts arrive. The views holder is null until onViewCreated runs, so every use of
 * it goes through safe calls.
 */
package com.ar.galmetix.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import analytics.AnalyticsLogger
import config.AppConfig
import config.AppSettings
import com.airbnb.lottie.LottieAnimationView
import com.ar.galmetix.activity.CapturePreviewActivity
import com.ar.galmetix.activity.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import ads.AppPromoHelper
import ads.loader.AdManager
import ads.loader.RateDialog
import app.base.BaseCopyFragment
import app.calculator.RunnableTask
import app.ui.binding.DashboardViews
import databinding.NavHeaderBinding as NavHeaderViews
import engine.app.ui.AboutUsActivity
import measure.MeasureFlags

class AIDashboardFragment : BaseCopyFragment(R.layout.fragment_ai_dashboard), View.OnClickListener {

    /**
     * Created once in onCreate and then reused, so the same instance that was registered is the
     * one unregistered in onDestroy.
     */
    var unityReceiver: UnityCallbackReceiver? = null
    /**
     * This private field shadows the fragment's own context property, so a bare context in this
     * class means this cached value, not getContext().
     */
    private var context: Context? = null
    override fun onAttach(context: Context) {
        // Only the first attach is stored; a later attach to a different host leaves the earlier
        // context in place.
        if (this.context == null) {
            this.context = context
        }
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        // One listener serves every clickable view, and the view id picks the branch; an id with
        // no branch does nothing.
        when (view?.id) {
            R.id.ic_side_nav -> {

                // Opens the drawer only when it exists and is closed, so a second tap while it is
                // open is ignored.
                if (binding?.drawerLayout != null && binding?.drawerLayout?.isDrawerOpen(
                        GravityCompat.START
                    ) == false
                ) {
                    binding?.drawerLayout?.openDrawer(GravityCompat.START)
                }
            }

            R.id.btn_pro_side_nav, R.id.btn_pro -> {

                AdManager.showRemoveAds(
                    requireActivity(), "Billing_PageId"
                )
                // The pro button sits in the drawer footer as well as the toolbar, so the drawer
                // is closed after the billing page is requested.
                closeDrawer()
            }

            R.id.actionQR -> {
                if (context != null) {
                    AnalyticsLogger.logEvent(
                        context!!, "AR_NEW_DASHBOARD_QR_SCANNER"
                    )
                }
                // The tool opener lives on MainActivity, so a different host logs the event but
                // opens nothing.
                if (context is MainActivity) {
                    context?.let {
                        (context as MainActivity?)!!.openQRScanning()
                    }
                }


            }

            R.id.actionArea -> {
                if (context != null) {
                    AnalyticsLogger.logEvent(
                        context!!, "AR_NEW_DASHBOARD_CONVERTER"
                    )
                }

                if (context is MainActivity) {
                    context?.let {
                        (context as MainActivity?)!!.startLengthActivity(
                            context!!, 0, false
                        )
                    }
                }

            }

            R.id.actionScientific -> {

                // Unlike the QR and area branches, the analytics event here is logged only when
                // the host is MainActivity.
                if (context is MainActivity) {
                    context?.let {
                        AnalyticsLogger.logEvent(
                            context!!, "AR_NEW_DASHBOARD_SCIENTIFIC"
                        )
                        (context as MainActivity)!!.startCalculatorActivity(
                            context!!, 1, false
                        )
                    }
                }
            }

            R.id.actionPDF -> {

                if (context is MainActivity) {
                    context?.let {
                        AnalyticsLogger.logEvent(
                            context as MainActivity,
                            "AR_NEW_DASHBOARD_PDF_SCANNER"
                        )
                        (context as MainActivity)!!.openPDFScanner(false)
                    }

                }
            }

            R.id.actionMeasure -> {
                if (context != null) {
                    AnalyticsLogger.logEvent(
                        context!!, "AR_NEW_DASHBOARD_MEASURE_NOW"
                    )
                }
                // The paywall applies unless the user is premium or the measure access type is
                // exactly "free". For example, a non-premium user with a null access type gets the
                // preview page, while a non-premium user with "free" falls through to the flag
                // below.
                if (!AppSettings.isPremium(
                        getContext()
                    ) && !(AppSettings.measureAccessType != null && AppSettings.measureAccessType == "free")
                ) {
                    // The "in_app_page" extra tells the preview screen how it was opened; the
                    // capture broadcast below sends a different value.
                    val intent =
                        Intent(activity, CapturePreviewActivity::class.java)
                            .putExtra("page_type", "in_app_page")
                    startActivity(intent)
                    AdManager.getInstance().showFullAds(
                        activity, false
                    )
                    // Returns so that a paywalled tap never reaches the measure flag below.
                    return
                }
                // Reached only for premium users or free access.
                MeasureFlags.enabled = false
            }

            R.id.nav_change_language -> {
                // The drawer branches from here on use getContext() rather than the cached field,
                // so they follow the fragment's current attachment.
                if (getContext() is MainActivity) {
                    getContext()?.let {
                        (getContext() as MainActivity?)!!.startLanguageActivity(
                            it, false
                        )
                    }
                }
                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_LANGUAGE"
                    )
                }
                closeDrawer()
            }
            R.id.nav_rateus -> {

                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_RATE"
                    )
                }
                // The true flag is passed straight to the rate dialog; the drawer closes only
                // after the dialog has been requested.
                RateDialog.show(requireActivity(), true)
                closeDrawer()
            }
            R.id.nav_mesurement_history -> {
                // This item only closes the drawer and opens nothing.
                closeDrawer()
            }
            R.id.nav_feedback -> {
                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_FEEDBACK"
                    )
                }
                AppPromoHelper.sendFeedback(requireContext())
                closeDrawer()

            }
            R.id.nav_aboutus -> {
                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_ABOUT"
                    )
                }
                // The ad manager instance and an AppConfig for the host are both set up before the
                // about screen starts; neither result is kept.
                AdManager.getInstance()
                val hostActivity: Activity = requireActivity()
                AppConfig(hostActivity)
                hostActivity.startActivity(Intent(hostActivity, AboutUsActivity::class.java))
                closeDrawer()
            }
            R.id.nav_shareapp -> {
                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_SHARE"
                    )
                }
                AppPromoHelper.shareApp(requireContext())
                closeDrawer()

            }
            R.id.nav_moreapps -> {

                if (getContext() != null) {
                    AnalyticsLogger.logEvent(
                        getContext()!!, "DASHBOARD_MORE_MOREAPP"
                    )
                }
                AppPromoHelper.openMoreApps(requireContext())
                closeDrawer()
            }

        }
    }

    var binding: DashboardViews? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                println("HomeFragment.handleOnBackPressed hello back pressed")
                // Reads the views holder at press time; before onViewCreated it is null, so the
                // check is false and the exit prompt is shown.
                val isDrawerOpen = binding?.drawerLayout != null && binding?.drawerLayout?.isDrawerOpen(
                    GravityCompat.START
                ) == true
                if (isDrawerOpen) {
                    closeDrawer()
                } else {
                    // The root layout is handed over as the anchor for the exit prompt; it is null
                    // if the views were never bound.
                    AdManager.getInstance().showExitPrompt(
                        binding?.parentTop, requireActivity()
                    )
                }
            }
        })
        if (unityReceiver == null) {
            unityReceiver = UnityCallbackReceiver(this)
        }

        // Both actions go to one receiver, which tells them apart by the intent action.
        val filter = IntentFilter()
        filter.addAction("action_unity_callback")
        filter.addAction("custom.action")
        // Registered as not exported, so only broadcasts from inside this app reach it. If no
        // context is available yet, nothing is registered.
        getContext()?.let { ctx ->
            unityReceiver?.let { receiver ->
                ctx.registerReceiver(
                    receiver, filter, Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
        Log.d("TAG", "registerUnityBroadcast: ")
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, using the same receiver instance.
        getContext()?.let { ctx ->
            unityReceiver?.let { receiver ->
                ctx.unregisterReceiver(receiver)
            }
        }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout must be present; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val actionArea = findRequired<RelativeLayout>(R.id.actionArea)
        val actionMeasure = findRequired<MaterialButton>(R.id.actionMeasure)
        val actionPDF = findRequired<RelativeLayout>(R.id.actionPDF)
        val actionQR = findRequired<RelativeLayout>(R.id.actionQR)
        val actionScientific = findRequired<RelativeLayout>(R.id.actionScientific)
        val actionTutorial = findRequired<AppCompatImageView>(R.id.actionTutorial)
        val btnPro = findRequired<ImageView>(R.id.btn_pro)
        val btnProSideNav = findRequired<MaterialButton>(R.id.btn_pro_side_nav)
        // Views that are looked up but not kept are checked only for presence, so the layout must
        // still contain them.
        findRequired<LinearLayoutCompat>(R.id.card_layout)
        findRequired<RelativeLayout>(R.id.card_measure)
        val cdoSetting = findRequired<LinearLayout>(R.id.cdo_setting)
        findRequired<LottieAnimationView>(R.id.dash_icon)
        findRequired<TextView>(R.id.div)
        val drawerLayout = findRequired<DrawerLayout>(R.id.drawer_layout)
        val icSideNav = findRequired<AppCompatImageView>(R.id.ic_side_nav)
        findRequired<AppCompatImageView>(R.id.iv_area)
        findRequired<ImageView>(R.id.iv_next)
        val ivPDFConverter = findRequired<AppCompatImageView>(R.id.ivPDFConverter)
        findRequired<AppCompatImageView>(R.id.iv_qr)
        val ivScientific = findRequired<AppCompatImageView>(R.id.ivScientific)
        findRequired<AppCompatImageView>(R.id.iv_star)
        val llBottomSideNav = findRequired<LinearLayout>(R.id.ll_bottom_side_nav)
        // The fragment's root view itself is cast, so the layout's root must be a ConstraintLayout
        // or this line throws.
        val parentTop = view as ConstraintLayout
        val navAboutus = findRequired<LinearLayout>(R.id.nav_aboutus)
        val navChangeLanguage = findRequired<LinearLayout>(R.id.nav_change_language)
        val navFeedback = findRequired<LinearLayout>(R.id.nav_feedback)
        // The drawer header is bound only to prove it has the expected child views; the result is
        // discarded.
        NavHeaderViews.bind(findRequired<View>(R.id.nav_header))
        val navMesurementHistory = findRequired<LinearLayout>(R.id.nav_mesurement_history)
        val navMoreapps = findRequired<LinearLayout>(R.id.nav_moreapps)
        val navRateus = findRequired<LinearLayout>(R.id.nav_rateus)
        val navShareapp = findRequired<LinearLayout>(R.id.nav_shareapp)
        findRequired<NavigationView>(R.id.nav_view_drawer)
        findRequired<RelativeLayout>(R.id.parent_top)
        findRequired<AppCompatTextView>(R.id.qrcode)
        findRequired<RelativeLayout>(R.id.rl_measure)
        findRequired<AppCompatTextView>(R.id.sub_title)
        findRequired<AppCompatTextView>(com.facebook.R.id.title)
        findRequired<TextView>(R.id.tv_ar_tools)
        findRequired<AppCompatTextView>(R.id.tv_area)
        findRequired<AppCompatTextView>(R.id.tv_calculator)
        findRequired<AppCompatTextView>(R.id.tv_pdf)

        // The constructor arguments are positional, so their order must match the holder's
        // parameters exactly.
        binding = DashboardViews(
            actionArea,
            actionMeasure,
            actionPDF,
            actionQR,
            actionScientific,
            actionTutorial,
            btnPro,
            btnProSideNav,
            cdoSetting,
            drawerLayout,
            icSideNav,
            ivPDFConverter,
            ivScientific,
            llBottomSideNav,
            parentTop,
            navAboutus,
            navChangeLanguage,
            navFeedback,
            navMesurementHistory,
            navMoreapps,
            navRateus,
            navShareapp
        )

        PreferenceManager.getDefaultSharedPreferences(context).edit()
        // Listeners are attached only after the holder exists, because onClick and closeDrawer
        // read the drawer through it.
        binding?.actionMeasure?.setOnClickListener(this)
        binding?.actionQR?.setOnClickListener(this)
        binding?.actionArea?.setOnClickListener(this)
        binding?.actionTutorial?.setOnClickListener(this)
        binding?.actionScientific?.setOnClickListener(this)
        binding?.actionPDF?.setOnClickListener(this)

        // Both branches currently set the same two icons, so premium status does not change them.
        if (AppSettings.isPremium(
                context
            )) {
            binding?.ivScientific?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_ai_scientific
                )
            })
            binding?.ivPDFConverter?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_pdf_scanner
                )
            })
        } else {
            binding?.ivScientific?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_ai_scientific
                )
            })
            binding?.ivPDFConverter?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.ic_pdf_scanner
                )
            })

        }

        // Only the exact value "1" shows the pro button and the drawer footer; null, "" or "0"
        // hide both with GONE, so they take no space in the layout.
        if (AppSettings.premiumButtonStatus != null && AppSettings.premiumButtonStatus != "" && AppSettings.premiumButtonStatus == "1") {
            binding?.btnPro?.visibility = View.VISIBLE
            binding?.llBottomSideNav?.visibility = View.VISIBLE
        } else {
            binding?.btnPro?.visibility = View.GONE
            binding?.llBottomSideNav?.visibility = View.GONE
        }


        //<-------------------------- drawer ------------------------>
        binding?.icSideNav?.setOnClickListener(this)
        binding?.btnPro?.setOnClickListener(this)
        binding?.btnProSideNav?.setOnClickListener(this)
        binding?.navAboutus?.setOnClickListener(this)
        binding?.navChangeLanguage?.setOnClickListener(this)
        binding?.navRateus?.setOnClickListener(this)
        binding?.navFeedback?.setOnClickListener(this)
        binding?.navMoreapps?.setOnClickListener(this)
        binding?.navShareapp?.setOnClickListener(this)
        binding?.navMesurementHistory?.setOnClickListener(this)
        binding?.cdoSetting?.setOnClickListener(this)


        // The base class's onViewCreated runs only after the bindings and listeners are in place.
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Does nothing when the drawer is already closed or not yet bound, so every drawer item and
     * the back callback can call it unconditionally.
     */
    fun closeDrawer() {
        if (binding?.drawerLayout != null && binding?.drawerLayout?.isDrawerOpen(
                GravityCompat.START
            ) == true
        ) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Holds a strong reference to the fragment and calls its activity and startActivity directly
     * when a broadcast arrives.
     */
    class UnityCallbackReceiver(private val fragment: AIDashboardFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(
                "TAG", "onReceiveaction : " + intent?.getAction()
            )
            // A null intent or an unknown action matches no branch and is ignored.
            when (intent?.getAction()) {
                "action_unity_callback" -> {
                    // Opens the preview with "capture_image_preview_page", then requests a full
                    // screen ad with true, unlike the paywall path, which passes false.
                    fragment.startActivity(
                        Intent(fragment.activity, CapturePreviewActivity::class.java).putExtra(
                            "page_type", "capture_image_preview_page"
                        )
                    )
                    AdManager.getInstance().showFullAds(
                        fragment.activity, true
                    )
                }

                "custom.action" -> {
                    // The comparison is case sensitive, so "argallery" does not match, and a
                    // missing message extra compares as not equal.
                    if (intent?.getStringExtra("message").equals(
                            "ARGALLERY", false
                        )
                    ) {
                        // Runs the task on the main thread one second (1000 ms) later with this
                        // receiver's context and the argument 0.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed(RunnableTask(context, 0), 1000)
                    }
                }
            }
        }


    }

}

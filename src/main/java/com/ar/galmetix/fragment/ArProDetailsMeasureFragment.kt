/*
 * Shows three measuring modes, each with a free-use quota, and routes a tap on one through camera
 * permission, ARCore checks and the quota before opening the measuring screen. onViewCreated binds
 * the layout and reads each mode's server limit and used count from PrefsEditor preferences to
 * label the cards. It also makes this fragment the click listener for the three cards. A tap
 * passes a mode string to startMeasure, which asks for the camera, checks ARCore support and
 * install state, then calls checkRemainingLimit. That method adds one to the stored count and
 * launches TransLaunchFullAdsActivity, or shows the limit dialog once the quota is used, so prefs
 * must already be set by onViewCreated.
 */
package com.ar.galmetix.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.applovin.exoplayer2.m.p_2
import com.ar.galmetix.engine.TransLaunchFullAdsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import ads.loader.AdManager
import app.base.BaseCopyFragment
import config.AdConfig
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import app.ui.binding.ArProDetailsBinding
import app.ui.binding.PermissionDialogBinding
import app.calculator.ARCorePermissionDialog
import app.calculator.NavClickListener
import app.calculator.PermissionResultListener
import app.calculator.ProDetailsMeasureCallback
import androidx.core.content.ContextCompat
import listeners.GetProClickListener
import androidx.core.app.ActivityCompat as PermissionHelper
import androidx.viewbinding.ViewBindings
import app.ui.PrefsEditor
import app.ui.ShareHelper

class ArProDetailsMeasureFragment : BaseCopyFragment(R.layout.fragment_ar_measure_unit_layout), View.OnClickListener {
    private var binding: ArProDetailsBinding? = null
    /**
     * Holds the first Context given to onAttach; a later attach does not replace it, because
     * onAttach only assigns while this is null.
     */
    private var context: Context? = null
    private var prefs: PrefsEditor? = null
    /**
     * Mode string of the most recent launch, sent to the measuring activity as the selectedUnit
     * extra.
     */
    private var selectedUnit: String? = null

    @JvmField
    var measureType: String? = null
    /**
     * Created at most once, when ARCore reports INSTALLED, and reused on later taps; it is only
     * used here to ask whether automatic depth mode is supported.
     */
    private var arSession: Session? = null

    companion object {
        /**
         * Default for the used-count keys in checkRemainingLimit, so a mode that was never used
         * counts as zero.
         */
        const val defaultValue = 0
    }

    override fun onAttach(ctx: Context) {
        if (context == null) {
            context = ctx
        }
        super.onAttach(ctx)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is started; startMeasure launches it when the camera permission is missing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermissionContract(), p_2(this))

    /**
     * Maps the three card ids to the mode strings that checkRemainingLimit compares; any other id,
     * or a null view, does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            (R.id.rl_auto_unit_click) -> {
                startMeasure("Auto_Detection")
            }

            (R.id.rl_line_unit_click) -> {
                startMeasure("Line_Measure")
            }

            (R.id.rl_multiple_unit_click) -> {
                startMeasure("Line_Input")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up every view of the layout; the id of the first missing one is reported
        var missingId = R.id.action_multiple_mesure
        // The labelled run returns null at the first missing view so the elvis below throws with
        // that id; banner_ads, top_view and tv_inapp_dis are only checked for presence and not
        // kept in the binding.
        binding = run bindViews@{
            val actionMultipleMesure = ViewBindings.findChildViewById(view, R.id.action_multiple_mesure) as AppCompatTextView? ?: return@bindViews null
            missingId = R.id.banner_ads
            ViewBindings.findChildViewById(view, R.id.banner_ads) as LinearLayout? ?: return@bindViews null
            missingId = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as AppCompatImageView? ?: return@bindViews null
            missingId = R.id.nativeads
            val nativeads = ViewBindings.findChildViewById(view, R.id.nativeads) as LinearLayout? ?: return@bindViews null
            missingId = R.id.rl_auto_unit_click
            val rlAutoUnitClick = ViewBindings.findChildViewById(view, R.id.rl_auto_unit_click) as RelativeLayout? ?: return@bindViews null
            missingId = R.id.rl_line_unit_click
            val rlLineUnitClick = ViewBindings.findChildViewById(view, R.id.rl_line_unit_click) as RelativeLayout? ?: return@bindViews null
            missingId = R.id.rl_multiple_unit_click
            val rlMultipleUnitClick = ViewBindings.findChildViewById(view, R.id.rl_multiple_unit_click) as RelativeLayout? ?: return@bindViews null
            missingId = R.id.top_view
            ViewBindings.findChildViewById(view, R.id.top_view) as RelativeLayout? ?: return@bindViews null
            missingId = R.id.total_left_auto
            val totalLeftAuto = ViewBindings.findChildViewById(view, R.id.total_left_auto) as TextView? ?: return@bindViews null
            missingId = R.id.total_left_line
            val totalLeftLine = ViewBindings.findChildViewById(view, R.id.total_left_line) as TextView? ?: return@bindViews null
            missingId = R.id.total_left_multiple
            val totalLeftMultiple = ViewBindings.findChildViewById(view, R.id.total_left_multiple) as TextView? ?: return@bindViews null
            missingId = R.id.tv_auto_mesure
            val tvAutoMesure = ViewBindings.findChildViewById(view, R.id.tv_auto_mesure) as AppCompatTextView? ?: return@bindViews null
            missingId = R.id.tv_inapp_dis
            ViewBindings.findChildViewById(view, R.id.tv_inapp_dis) as TextView? ?: return@bindViews null
            missingId = R.id.tv_mesure_line
            val tvMesureLine = ViewBindings.findChildViewById(view, R.id.tv_mesure_line) as AppCompatTextView? ?: return@bindViews null
            // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
            view as RelativeLayout
            ArProDetailsBinding(
                actionMultipleMesure, ivBack, nativeads, rlAutoUnitClick, rlLineUnitClick,
                rlMultipleUnitClick, totalLeftAuto, totalLeftLine, totalLeftMultiple, tvAutoMesure, tvMesureLine
            )
        } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))

        binding?.apply {
            prefs = PrefsEditor(requireContext())

            // Each card has three cases: while the server limit is above the used count it shows
            // the difference, e.g. limit 5 and count 2 gives "3 Free Left"; a limit of -1 or lower
            // hides the counter; anything else, such as limit 0 and count 0, shows "Limit Exceed"
            // on red with "Upgrade now".
            if (prefs!!.preferences.getInt("setLineServerValue",0) > prefs!!.preferences.getInt("KEY_LINE_COUNT",0)) {
                val remainCount = (prefs!!.preferences.getInt("setLineServerValue",0) ?: 0) -
                        (prefs!!.preferences.getInt("KEY_LINE_COUNT",0) ?: 0)
                total_left_line.text = "$remainCount Free Left"
                tvMesureLine.text="Measure now"
            } else if (prefs!!.preferences.getInt("setLineServerValue",0)  <= -1) {
                total_left_line.visibility = View.GONE
                tvMesureLine.text="Measure now"
            } else {
                total_left_line.text="Limit Exceed"
                getContext()?.let { total_left_line.setBackgroundColor(it.resources.getColor(R.color.color_red_FF4A4A)) }
                println("ArProDetailsMeasureFragment.remainCount linee")
                tvMesureLine.text="Upgrade now"
            }

            // Same three cases for the multi-line card, using setMultilineServerValue and
            // KEY_MULTIPLE_COUNT.
            if (prefs!!.preferences.getInt("setMultilineServerValue",0) > prefs!!.preferences.getInt("KEY_MULTIPLE_COUNT",0 )) {
                val remainCount = (prefs!!.preferences.getInt("setMultilineServerValue",0) ?: 0) -
                        (prefs!!.preferences.getInt("KEY_MULTIPLE_COUNT",0) ?: 0)
                total_left_multiple.text = "$remainCount Free Left"
                actionMultipleMesure.text="Measure now"
            } else if (prefs!!.preferences.getInt("setMultilineServerValue",0)  <= -1) {
                total_left_multiple.visibility = View.GONE
                actionMultipleMesure.text="Measure now"
            } else {
                total_left_multiple.text="Limit Exceed"
                getContext()?.let { total_left_multiple.setBackgroundColor(it.resources.getColor(R.color.color_red_FF4A4A)) }
                println("ArProDetailsMeasureFragment.remainCount multiple")
                actionMultipleMesure.text="Upgrade now"
            }
            // Same three cases for the auto-detection card; here the log line runs in both the
            // unlimited and the exceeded case.
            if (prefs!!.preferences.getInt("setAutoServerValue",0) > prefs!!.preferences.getInt("KEY_AUTO_COUNT",0)) {
                val remainCount = (prefs!!.preferences.getInt("setAutoServerValue",0) ?: 0) -
                        (prefs!!.preferences.getInt("KEY_AUTO_COUNT",0) ?: 0)
                total_left_auto.text = "$remainCount Free Left"
                tvAutoMesure.text="Measure now"
            } else {
                if (prefs!!.preferences.getInt("setAutoServerValue",0)  <= -1) {
                    total_left_auto.visibility = View.GONE
                    tvAutoMesure.text="Measure now"
                } else {
                    total_left_auto.text="Limit Exceed"
                    getContext()?.let { total_left_auto.setBackgroundColor(it.resources.getColor(R.color.color_red_FF4A4A)) }
                    tvAutoMesure.text="Upgrade now"
                }
                println("ArProDetailsMeasureFragment.remainCount autooooo")
            }

            // Only the back arrow uses a separate listener; the three cards all report to onClick
            // below.
            ivBack.setOnClickListener(NavClickListener(this@ArProDetailsMeasureFragment, 0))

            rlAutoUnitClick.setOnClickListener(this@ArProDetailsMeasureFragment)
            rlMultipleUnitClick.setOnClickListener(this@ArProDetailsMeasureFragment)
            rlLineUnitClick.setOnClickListener(this@ArProDetailsMeasureFragment)

            // The base class's onViewCreated runs after the binding is built and the listeners are
            // attached.
            super.onViewCreated(view, savedInstanceState)
            // The banner view from the AdManager singleton is added to the nativeads container.
            nativeads.addView(AdManager.getInstance().getBannerView(activity))
        }
    }

    /**
     * Stores the mode, then either continues to the quota check or stops to ask for the camera or
     * to show ARCorePermissionDialog; with no camera permission no ARCore check runs on this tap.
     */
    fun startMeasure(measure_Type: String?) {
        measureType = measure_Type
        var permission = ContextCompat.checkSelfPermission(getContext() ?: requireContext(), android.Manifest.permission.CAMERA)

        var isArCoreSupported = false
        var isArCoreServiceSupported = true
        var isArDepthApiSupported = false

        if (permission == PackageManager.PERMISSION_GRANTED) {
            // requestInstall with true may send the user to install or update ARCore, in which
            // case it reports INSTALL_REQUESTED and the tap ends in the dialog below.
            isArCoreSupported = ArCoreApk.getInstance().checkAvailability(getContext()).isSupported
            val installStatus = ArCoreApk.getInstance().requestInstall(activity, true)

            when (installStatus) {
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> isArCoreServiceSupported = false
                ArCoreApk.InstallStatus.INSTALLED -> {
                    if (arSession == null) {
                        arSession = Session(activity)
                    }
                }
            }

            // Depth support stays false while no session exists, for example after
            // INSTALL_REQUESTED on the first tap.
            isArDepthApiSupported = arSession?.isDepthModeSupported(Config.DepthMode.AUTOMATIC) ?: false
            Log.d("TAG", "checkPermissionAndDeviceSupport: " + isArCoreSupported + " " + isArCoreServiceSupported + " " + isArDepthApiSupported + " ")

            // Only a device where ARCore is both supported and installed reaches the quota check.
            if (isArCoreSupported && isArCoreServiceSupported) {
                if (true) {
                    checkRemainingLimit(this@ArProDetailsMeasureFragment, measureType!!)
                }
            } else {
                if (false) {
                    checkRemainingLimit(this@ArProDetailsMeasureFragment, measureType!!)
                }

                // The three flags travel to ARCorePermissionDialog as arguments, and it is shown
                // on the child fragment manager so it belongs to this fragment.
                val bundle = Bundle()
                bundle.putBoolean("isArCoreSupported", isArCoreSupported)
                bundle.putBoolean("isArCoreServiceSupported", isArCoreServiceSupported)
                bundle.putBoolean("isArDepthApiSupported", isArDepthApiSupported)
                val permissionDialog = ARCorePermissionDialog(ProDetailsMeasureCallback(this@ArProDetailsMeasureFragment))
                permissionDialog.arguments = bundle
                permissionDialog.show(childFragmentManager, "show")
            }
        } else {
            if (false) {
                checkRemainingLimit(this@ArProDetailsMeasureFragment, measureType!!)
            }
            activity?.let {
                // When Android reports a rationale is due, an uncancellable dialog comes first and
                // only its positive button starts the request; otherwise the request starts at
                // once.
                if (PermissionHelper.shouldShowRequestPermissionRationale(it, android.Manifest.permission.CAMERA)) {
                    val dialogBinding = PermissionDialogBinding.inflate(LayoutInflater.from(getContext()))

                    // With no context, startMeasure returns here without asking for the
                    // permission.
                    MaterialAlertDialogBuilder(getContext() ?: return).apply {
                        setView(dialogBinding.root).setCancelable(false).setBackground(
                            ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg)
                        )
                    }.create().also { alertDialog ->

                        dialogBinding.apply {
                            positiveButton.setOnClickListener {
                                alertDialog.dismiss()

                                permissionLauncher.launch(android.Manifest.permission.CAMERA)
                            }

                            negativeButton.setOnClickListener{
                                alertDialog.dismiss()
                            }
                        }

                        alertDialog.show()
                    }
                } else {
                    permissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
        }
    }

    /**
     * Registered at construction like permissionLauncher, with a PermissionResultListener built
     * around this fragment to receive the result.
     */
    @JvmField
    var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartForResultContract(), PermissionResultListener(this))

    /**
     * Builds the quota-exceeded dialog from inapp_binding_dialog, fills its header and subtext
     * from string resources and keeps the shown dialog in ShareHelper.shareDialog.
     */
    private fun showLimitDialog() {
        val context = getContext()
        if (context == null) return
        val dismissListener = EmptyDismissListener()
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.TransparentDialogINAPP)
        val view: View = LayoutInflater.from(context).inflate(R.layout.inapp_binding_dialog, null)
        val iv_cancel :  AppCompatImageView = view.findViewById(R.id.iv_cancel)
        val actionGetPro :  AppCompatTextView = view.findViewById(R.id.actionGetPro)
        val continueWithLimit : TextView = view.findViewById(R.id.continiue_with_limit)
        val tvPaidHeader : AppCompatTextView = view.findViewById(R.id.tv_paid_header)
        val tvPaidSubtext : AppCompatTextView = view.findViewById(R.id.tv_paid_subtext)

        println("Utils.showRemoveAdsDialog adjhfak false")
        tvPaidHeader.setText(context.getResources().getString(R.string.mesurement_limit_exceed))
        tvPaidSubtext.setText(context.getResources().getString(R.string.limit_excced_txt))


        // The continue button calls EmptyDismissListener.onClick, whose body is empty, so the
        // dialog stays open.
        continueWithLimit.setOnClickListener {
            dismissListener.onClick()
        }

        // GetProClickListener receives this dialog's context and the number 2.
        actionGetPro.setOnClickListener(GetProClickListener(context, 2))

        // Cancel closes whatever ShareHelper.shareDialog holds at click time, which is this dialog
        // once it has been shown below.
        iv_cancel.setOnClickListener {
            ShareHelper.shareDialog?.dismiss()
        }

        alertDialogBuilder.setView(view)
        // Not cancelable, so back presses and outside taps leave it open; only the cancel icon
        // closes it here.
        alertDialogBuilder.setCancelable(false)
        ShareHelper.shareDialog = alertDialogBuilder.show()
    }


    // Counts one more use while free uses are left; a negative server value lifts the limit
    fun checkRemainingLimit(fragment: ArProDetailsMeasureFragment, type: String) {
        // Every mode follows one rule: a limit above the used count adds one to the count and
        // launches, e.g. limit 3 and count 2 stores 3 and launches, and the next tap finds 3 not
        // above 3 and shows the limit dialog; a limit of -1 or lower launches without counting; an
        // unknown type does nothing.
        when {
            type == "Line_Measure" -> {
                if (prefs!!.preferences.getInt("setLineServerValue",0) ?: 0 > prefs!!.preferences.getInt("KEY_LINE_COUNT", defaultValue)) {
                    // The count is read again with default 0 and stored before the launch, so it
                    // rises even if the activity start fails.
                    prefs?.let { it.preferences.getInt("KEY_LINE_COUNT", 0).plus(1).also { count -> it.editor.putInt("KEY_LINE_COUNT", count); it.editor.apply() } }
                    launchMeasureActivity(type)
                } else {
                    if (prefs!!.preferences.getInt("setLineServerValue",0)  <= -1) {
                        launchMeasureActivity(type)
                    } else {
                        showLimitDialog()
                    }
                }
            }

            type == "Line_Input" -> {
                if (prefs!!.preferences.getInt("setMultilineServerValue",0) ?: 0 > prefs!!.preferences.getInt("KEY_MULTIPLE_COUNT", defaultValue)) {
                    prefs?.let { it.preferences.getInt("KEY_MULTIPLE_COUNT", 0).plus(1).also { count -> it.editor.putInt("KEY_MULTIPLE_COUNT", count); it.editor.apply() } }
                    launchMeasureActivity(type)
                } else {
                    if (prefs!!.preferences.getInt("setMultilineServerValue",0)  <= -1) {
                        launchMeasureActivity(type)
                    } else {
                        showLimitDialog()
                    }
                }
            }

            type == "Auto_Detection" -> {
                if (prefs!!.preferences.getInt("setAutoServerValue",0) ?: 0 > prefs!!.preferences.getInt("KEY_AUTO_COUNT", defaultValue)) {
                    prefs?.let { it.preferences.getInt("KEY_AUTO_COUNT", 0).plus(1).also { count -> it.editor.putInt("KEY_AUTO_COUNT", count); it.editor.apply() } }
                    launchMeasureActivity(type)
                } else {
                    if (prefs!!.preferences.getInt("setAutoServerValue",0)  <= -1) {
                        launchMeasureActivity(type)
                    } else {
                        showLimitDialog()
                    }
                }
            }
        }
    }

    /**
     * Records the mode, then replaces the host activity with TransLaunchFullAdsActivity, passing
     * the launch flag, the AdConfig extra and the mode.
     */
    private fun launchMeasureActivity(type: String) {
        this.selectedUnit = type
        // Clears AdManager.showAdOnResume before leaving for the measuring screen.
        AdManager.showAdOnResume = false
        this.startActivity(Intent(getContext(), TransLaunchFullAdsActivity::class.java).putExtra("isLaunchUnity", true).putExtra(AdConfig.getInstance().extraKey, AdConfig.getInstance().extraValue).putExtra("selectedUnit", this.selectedUnit))
        // The host activity is finished, so going back does not return to this fragment.
        activity?.finish()
    }
}

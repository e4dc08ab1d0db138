/*
 * Shows a menu of tool cards (length, area and scientific calculators, a PDF scanner and a QR
 * scanner), binds their views by hand, and sends each tap to a matching opener. The calculator
 * cards go straight to MainActivity. The two scanner cards first need the camera permission: when
 * it is missing, the tapped action is stored in pendingAction, the permission is requested, and
 * onRequestPermissionsResult replays that action once it is granted. isFeatureFree decides both
 * whether the premium badges show and whether a scanner opens or an upgrade dialog appears
 * instead.
 */
package com.ar.galmetix.fragment

import ads.loader.AdManager
import analytics.AnalyticsLogger
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseCopyFragment
import bindings.FragmentMoreBinding
import app.ui.binding.PermissionDialogBinding
import dialogs.showUpgradeDialog
import com.ar.galmetix.activity.MainActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import results.ResultCallback
import config.AppSettings
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

/**
 * The fragment itself is the click listener for all five cards, and onClick tells them apart by
 * view id.
 */
class MoreFragment : BaseCopyFragment(R.layout.fragment_more), View.OnClickListener {

    /**
     * Stays null until onViewCreated has found every required view; onClick returns early while it
     * is null.
     */
    private var binding: FragmentMoreBinding? = null
    /**
     * Remembers which scanner to open once the camera permission result arrives; NO_ACTION matches
     * no branch in onRequestPermissionsResult, so nothing opens.
     */
    private var pendingAction = NO_ACTION
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment starts; the rationale dialog hands it to startInstalledAppDetailsActivity, and
     * results go to ResultCallback.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up one by one; the first missing one is reported by its id
        var missingId = R.id.ads_container
        val adsContainer = ViewBindings.findChildViewById(view, R.id.ads_container) as LinearLayoutCompat?
        if (adsContainer != null) {
            missingId = R.id.ai_area_calculator
            val aiAreaCalculator = ViewBindings.findChildViewById(view, R.id.ai_area_calculator) as MaterialCardView?
            if (aiAreaCalculator != null) {
                missingId = R.id.ai_length_calculator
                val aiLengthCalculator = ViewBindings.findChildViewById(view, R.id.ai_length_calculator) as MaterialCardView?
                if (aiLengthCalculator != null) {
                    missingId = R.id.ai_scientific_calculator
                    val aiScientificCalculator = ViewBindings.findChildViewById(view, R.id.ai_scientific_calculator) as MaterialCardView?
                    if (aiScientificCalculator != null) {
                        missingId = R.id.ai_scientific_calculator_premium_icon
                        val aiScientificCalculatorPremiumIcon =
                            ViewBindings.findChildViewById(view, R.id.ai_scientific_calculator_premium_icon) as AppCompatImageView?
                        if (aiScientificCalculatorPremiumIcon != null) {
                            // The layout root has to be a ConstraintLayout
                            view as ConstraintLayout
                            missingId = R.id.pdf_scanner
                            val pdfScanner = ViewBindings.findChildViewById(view, R.id.pdf_scanner) as MaterialCardView?
                            if (pdfScanner != null) {
                                missingId = R.id.pdf_scanner_premium_icon
                                val pdfScannerPremiumIcon =
                                    ViewBindings.findChildViewById(view, R.id.pdf_scanner_premium_icon) as AppCompatImageView?
                                if (pdfScannerPremiumIcon != null) {
                                    missingId = R.id.scan_qr_code
                                    val scanQrCode = ViewBindings.findChildViewById(view, R.id.scan_qr_code) as MaterialCardView?
                                    if (scanQrCode != null) {
                                        missingId = R.id.scan_qr_code_premium_icon
                                        val scanQrCodePremiumIcon =
                                            ViewBindings.findChildViewById(view, R.id.scan_qr_code_premium_icon) as AppCompatImageView?
                                        if (scanQrCodePremiumIcon != null) {
                                            // Built only once all eight child views exist; the
                                            // root is cast to ConstraintLayout above, but it is
                                            // not passed into the binding.
                                            binding = FragmentMoreBinding(
                                                adsContainer,
                                                aiAreaCalculator,
                                                aiLengthCalculator,
                                                aiScientificCalculator,
                                                aiScientificCalculatorPremiumIcon,
                                                pdfScanner,
                                                pdfScannerPremiumIcon,
                                                scanQrCode,
                                                scanQrCodePremiumIcon
                                            )
                                            // The banner view comes from the AdManager singleton
                                            // and is attached to the current activity.
                                            adsContainer.addView(AdManager.getInstance().getBannerView(activity))
                                            binding?.aiLengthCalculator?.setOnClickListener(this)
                                            binding?.aiAreaCalculator?.setOnClickListener(this)
                                            binding?.aiScientificCalculator?.setOnClickListener(this)
                                            binding?.pdfScanner?.setOnClickListener(this)
                                            binding?.scanQrCode?.setOnClickListener(this)

                                            binding?.let {
                                                // A non-premium user with ETC_4 set to "1" gets
                                                // false here, so all three premium badges stay
                                                // visible.
                                                if (isFeatureFree()) {
                                                    it.aiScientificCalculatorPremiumIcon.visibility = View.GONE
                                                    it.pdfScannerPremiumIcon.visibility = View.GONE
                                                    it.scanQrCodePremiumIcon.visibility = View.GONE
                                                } else {
                                                    it.aiScientificCalculatorPremiumIcon.visibility = View.VISIBLE
                                                    it.pdfScannerPremiumIcon.visibility = View.VISIBLE
                                                    it.scanQrCodePremiumIcon.visibility = View.VISIBLE
                                                }
                                            }
                                            // super runs only after binding succeeds, and the
                                            // return skips the throw below.
                                            super.onViewCreated(view, savedInstanceState)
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
        // Reached when any lookup returns null; missingId then names the first absent view, so if
        // pdf_scanner is missing the message names it even when later views are also absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun hasCameraPermission(): Boolean {
        // context!! throws if the fragment is detached; this is called only from onClick.
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }


    override fun onClick(v: View?) {
        // The local copy lets each branch compare against non-null views without safe calls.
        val binding = binding ?: return
        when (v?.id) {
            // The length and area cards share one opener and differ only by the screen id passed
            // (2 and 1); the scientific card passes 1, as the dashboard's scientific card does.
            binding.aiLengthCalculator.id -> openScientificCalculator(2)
            binding.aiAreaCalculator.id -> openScientificCalculator(1)
            binding.aiScientificCalculator.id -> openScientificCalculator(1)
            // The analytics event is logged before the permission check, so the tap is counted
            // even if the permission is then refused.
            binding.pdfScanner.id -> {
                context?.let {
                    AnalyticsLogger.logEvent(it, "AR_NEW_DASHBOARD_PDF_SCANNER")
                }
                if (hasCameraPermission()) {
                    openPdfScanner()
                } else {
                    // Set before requesting, so onRequestPermissionsResult knows which scanner the
                    // user tapped.
                    pendingAction = ACTION_OPEN_PDF_SCANNER
                    requestCameraPermission()
                }
            }

            binding.scanQrCode.id -> {
                context?.let {
                    AnalyticsLogger.logEvent(it, "AR_NEW_DASHBOARD_QR_SCANNER")
                }
                if (hasCameraPermission()) {
                    openQrScanner()
                } else {
                    pendingAction = ACTION_OPEN_QR_SCANNER
                    requestCameraPermission()
                }
            }
        }
    }

    /**
     * Premium users get true. Others get false only when ETC_4 equals "1"; any other non-empty
     * value, or an empty one, leaves the initial true in place.
     */
    private fun isFeatureFree(): Boolean {
        var isFeatureFree = true
        if (!AppSettings.isPremium(context)) {
            if (AppSettings.ETC_4.isNotEmpty()) {
                try {
                    isFeatureFree = !AppSettings.ETC_4.equals("1")
                } catch (ex: java.lang.Exception) {
                    Log.d("MoreFragment", "isThisFeatureFree A14 : " + ex.message)
                }
            }
        }
        return isFeatureFree
    }

    /**
     * Does anything only when the host context is MainActivity; otherwise the tap is ignored,
     * analytics included. All three calculator cards log the same event and differ only by
     * screenId.
     */
    private fun openScientificCalculator(screenId: Int) {
        if (context is MainActivity) {
            context?.let {
                AnalyticsLogger.logEvent(it, "AR_NEW_DASHBOARD_SCIENTIFIC")
            }
            (context as MainActivity).startCalculatorActivity(context ?: return, screenId, false)
        }
    }

    private fun openPdfScanner() {
        // A free feature opens directly. Otherwise the upgrade dialog is shown, and when its
        // callback reports a nonzero value a full-screen ad is shown through AdManager.
        if (isFeatureFree()) {
            (context as MainActivity).openPDFScanner(false)
        } else {
            context?.let {
                showUpgradeDialog(it, true, true) { remove ->
                    if (remove != 0) {
                        AdManager.getInstance().showFullAds(activity, false)
                    }
                }
            }
        }
    }

    /**
     * Follows the same free-or-upgrade rule as openPdfScanner, but opens the QR scanner.
     */
    private fun openQrScanner() {
        if (isFeatureFree()) {
            (context as MainActivity).openQRScanning()
        } else {
            context?.let {
                showUpgradeDialog(it, true, true) { remove ->
                    if (remove != 0) {
                        AdManager.getInstance().showFullAds(activity, false)
                    }
                }
            }
        }
    }

    /**
     * Returns early when detached. When Android says a rationale should be shown, a custom dialog
     * is used instead of the system prompt: Cancel only dismisses it, and OK dismisses it and
     * opens the app details screen through resultLauncher.
     */
    private fun requestCameraPermission() {
        val activity = activity ?: return
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            val binding = PermissionDialogBinding.inflate(LayoutInflater.from(context))
            val dialog = MaterialAlertDialogBuilder(context ?: return).apply {
                setView(binding.root)
                setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bottom_sheet_bkg
                    )
                )
            }.create()

            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }

            binding.okButton.setOnClickListener {
                dialog.dismiss()
                startInstalledAppDetailsActivity(resultLauncher)
            }
            dialog.show()
        } else {
            // The answer comes back to onRequestPermissionsResult under the same REQUEST_CODE.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // Only the first result is read because only CAMERA is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stored action is replayed only on a grant; NO_ACTION falls through with no
                // effect.
                when (pendingAction) {
                    ACTION_OPEN_PDF_SCANNER -> openPdfScanner()
                    ACTION_OPEN_QR_SCANNER -> openQrScanner()
                }
            } else {
                // A denial asks again only through the rationale dialog, when shouldShowRationale
                // is true at that moment.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestCameraPermission()
                }
            }
        }
    }

    companion object {
        /**
         * Links requestPermissions to the check in onRequestPermissionsResult; results with other
         * codes are ignored here.
         */
        private const val REQUEST_CODE = 100001
        const val NO_ACTION = 0
        private const val ACTION_OPEN_PDF_SCANNER = 1
        private const val ACTION_OPEN_QR_SCANNER = 2
    }
}

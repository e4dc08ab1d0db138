/*
 * Shows a permission screen for reading phone state and for the overlay setting, with allow and
 * skip controls and a banner ad. bindView checks that twelve child views exist but keeps only five
 * of them, plus the root, in PermissionBinding. initialize then attaches the click listeners and
 * the banner. The result for request code 172 either moves on to the overlay request or shows a
 * dialog whose header depends on whether the system will still show a rationale. onResume
 * refreshes the indicators and button text each time the screen comes back.
 */
package com.ar.galmetix.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.DialogClickListener
import app.listeners.NavigationClickListener
import app.listeners.PermissionDialogListener
import app.ui.PrefsEditor
import app.ui.binding.PermissionBinding
import com.ar.galmetix.base.BaseActivity
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import ads.loader.AdManager
import listener.SplashView

class PermissionActivity : BaseActivity(), SplashView {
    private var binding: PermissionBinding? = null
    /**
     * Created in initialize; outside code reads it through preferences, which has no setter.
     */
    private var adsHelper: PrefsEditor? = null
    val preferences: PrefsEditor? get() = adsHelper

    companion object {
        const val REQUEST_CODE_DEFAULT: Int = 0
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun getView(): View? = binding?.root

    override fun bindView() {
        // Children are checked from the inner ConstraintLayout through tvTittle, and the first
        // missing ID throws a NullPointerException naming it, so the layout must contain all
        // twelve views even though not all are bound.
        val v = layoutInflater.inflate(R.layout.activity_permission, null, false);
        val constraintLayout = ViewBindings.findChildViewById(v, R.id.ConstraintLayout) as ConstraintLayout?;
        if (constraintLayout != null) {
            val adsContainer = ViewBindings.findChildViewById(v, R.id.ads_container) as LinearLayout?;
            if (adsContainer != null) {
                val btnAllow = ViewBindings.findChildViewById(v, R.id.btnAllow) as AppCompatButton?;
                if (btnAllow != null) {
                    val clPhone = ViewBindings.findChildViewById(v, R.id.clPhone) as ConstraintLayout?;
                    if (clPhone != null) {
                        val iv = ViewBindings.findChildViewById(v, R.id.iv) as AppCompatImageView?;
                        if (iv != null) {
                            val ivOverlay = ViewBindings.findChildViewById(v, R.id.ivOverlay) as AppCompatImageView?;
                            if (ivOverlay != null) {
                                val ivPhoneState = ViewBindings.findChildViewById(v, R.id.ivPhoneState) as AppCompatImageView?;
                                if (ivPhoneState != null) {
                                    val tvOverlay = ViewBindings.findChildViewById(v, R.id.tvOverlay) as AppCompatTextView?;
                                    if (tvOverlay != null) {
                                        val tvPhoneState = ViewBindings.findChildViewById(v, R.id.tvPhoneState) as AppCompatTextView?;
                                        if (tvPhoneState != null) {
                                            val tvSkip = ViewBindings.findChildViewById(v, R.id.tvSkip) as AppCompatTextView?;
                                            if (tvSkip != null) {
                                                val tvSubTitle = ViewBindings.findChildViewById(v, R.id.tvSubTitle) as AppCompatTextView?;
                                                if (tvSubTitle != null) {
                                                    val tvTittle = ViewBindings.findChildViewById(v, R.id.tvTittle) as AppCompatTextView?;
                                                    if (tvTittle != null) {
                                                        // Only the root, adsContainer, btnAllow, ivOverlay,
                                                        // ivPhoneState and tvSkip are kept; clPhone, iv,
                                                        // tvOverlay, tvPhoneState, tvSubTitle and the inner
                                                        // ConstraintLayout must exist but are not stored.
                                                        binding = PermissionBinding(v as ConstraintLayout, adsContainer, btnAllow, ivOverlay, ivPhoneState, tvSkip);
                                                        return;
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tvTittle)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tvSubTitle)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tvSkip)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tvPhoneState)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tvOverlay)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.ivPhoneState)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.ivOverlay)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.iv)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.clPhone)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.btnAllow)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.ads_container)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.ConstraintLayout)))
        }
    }

    override fun initialize() {
        adsHelper = PrefsEditor(this@PermissionActivity)
        binding?.skipView?.setOnClickListener(NavigationClickListener(this@PermissionActivity, 0));
        binding?.allowButton?.setOnClickListener(DialogClickListener(this@PermissionActivity, 0));
        // The banner view comes from the AdManager singleton, with this activity passed for both
        // arguments, and is added to adsContainer.
        binding?.adsContainer?.addView(
            AdManager.getInstance().getBannerView(
                this@PermissionActivity,
                this@PermissionActivity
            )
        );
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * SplashView callbacks; this screen takes no action on either.
     */
    override fun onDataUnavailable() {

    }

    override fun onDataAvailable() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 172 is handled; any other code gets just the base handling above.
        when (requestCode) {
            172 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted or the request was cancelled.
                    if (!isOverLayEnabled()) {
                        // The phone state step is settled, so the overlay is requested next, and
                        // only while isOverLayEnabled reports false.
                        requestOverlay()
                    }
                } else {
                    // permission denied
                    val permissionsNeeded = arrayOf<String>(Manifest.permission.READ_PHONE_STATE)
                    // The loop keeps the first true answer from
                    // shouldShowRequestPermissionRationale; with the single READ_PHONE_STATE
                    // entry, it runs once.
                    var shouldShowRequestPermissionRationale = false
                    for (perm in permissionsNeeded) {
                        shouldShowRequestPermissionRationale =
                            shouldShowRequestPermissionRationale(perm);
                        if (shouldShowRequestPermissionRationale) {
                            break;
                        }
                    }
                    val header = if (!shouldShowRequestPermissionRationale) {
                        //user has pressed don't ask again
                        resources.getString(R.string.dont_ask_permission_header);
                    } else {
                        //user has not pressed don't ask again
                        resources.getString(R.string.permission_header);
                    }
                    // The dialog carries the chosen header with fixed Grant and Deny labels, and
                    // PermissionDialogListener receives the same permission array that was checked
                    // above.
                    showADialog(
                        header,
                        "Grant",
                        "Deny",
                        PermissionDialogListener(this@PermissionActivity, permissionsNeeded)
                    )
                }
            }
        }
    }

    /**
     * Runs on every return to the screen; each indicator is marked selected when its check passes,
     * and this method only ever sets isSelected to true.
     */
    override fun onResume() {
        super.onResume()
        if (isReadPhoneStatePermissionGranted(this)) {
            binding?.phoneStateImage?.isSelected = true
        }
        if (isOverLayEnabled()) {
            binding?.overlayImage?.isSelected = true
        }
        // Both checks must pass for the proceed text, and then skip becomes INVISIBLE, which keeps
        // its layout space; otherwise skip is shown and the button reads allow_permission.
        if (isReadPhoneStatePermissionGranted(this) && isOverLayEnabled()) {
            binding?.allowButton?.setText(resources.getString(R.string.proceed))
            binding?.skipView?.visibility = View.INVISIBLE
        } else {
            binding?.allowButton?.setText(resources.getString(R.string.allow_permission))
            binding?.skipView?.visibility = View.VISIBLE
        }
    }
}

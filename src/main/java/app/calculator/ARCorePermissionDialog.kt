/*
 * Shows a dialog reporting three ARCore checks passed in as Boolean arguments: device
 * compatibility, ARCore services installation and Depth API support. onCreateView inflates the
 * layout once, checks that every view exists, and wraps the needed ones in the binding.
 * onViewCreated then reads the arguments and sets each check's icon, explanation group, buttons
 * and click listeners. The arguments must be set before the dialog is shown, because they are read
 * only when the view is created. The got-it button dismisses the dialog through ClickListener type
 * 0.
 */
package app.calculator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import app.listeners.DialogClickListener2
import app.ui.binding.ArPromptBinding

class ARCorePermissionDialog(@JvmField val callback: ((Boolean) -> Unit)? = null) : DialogFragment() {

    /**
     * Null until the first onCreateView; kept afterwards so later calls reuse the same views
     * instead of inflating again.
     */
    var binding: ArPromptBinding? = null

    // Every view of the layout is required; a missing one fails with its resource name
    private fun <T : View> findRequiredView(view: View, id: Int): T =
        view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    /**
     * Returns the binding's root, a NestedScrollView; the cast fails with ClassCastException if
     * the layout's root is any other view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding==null) {
            val view = inflater.inflate(R.layout.ar_core_prompt, container,false)
            val arCompatibilityGroup = findRequiredView<Group>(view, R.id.ar_compatibility_group)
            val arCompatibilityIcon = findRequiredView<AppCompatImageView>(view, R.id.ar_compatibility_icon)
            // Views not kept in the binding are still looked up, so a layout lacking any of them
            // fails here with the missing resource named.
            findRequiredView<LinearLayoutCompat>(view, R.id.ar_compatibility_layout)
            findRequiredView<ConstraintLayout>(view, R.id.ar_depth_api_all_item_container)
            val arDepthApiGroup = findRequiredView<Group>(view, R.id.ar_depth_api_group)
            val arDepthApiIcon = findRequiredView<AppCompatImageView>(view, R.id.ar_depth_api_icon)
            findRequiredView<LinearLayoutCompat>(view, R.id.ar_depth_api_layout)
            val arServicesContainer = findRequiredView<ConstraintLayout>(view, R.id.ar_services_all_item_container)
            findRequiredView<ConstraintLayout>(view, R.id.arcore_service_installation_container)
            val arcoreInstallGroup = findRequiredView<Group>(view, R.id.arcore_service_installation_group)
            val arcoreInstallIcon = findRequiredView<AppCompatImageView>(view, R.id.arcore_service_installation_icon)
            findRequiredView<LinearLayoutCompat>(view, R.id.arcore_service_installation_layout)
            findRequiredView<AppCompatImageView>(view, R.id.cancel)
            val checkDepthApiDevices = findRequiredView<AppCompatTextView>(view, R.id.check_depth_api_supported_devices)
            val checkSupportedDevices = findRequiredView<AppCompatTextView>(view, R.id.check_supported_devices)
            findRequiredView<AppCompatTextView>(view, R.id.device_does_not_depth_api_text)
            findRequiredView<AppCompatTextView>(view, R.id.device_not_supported_text)
            val gotItButton = findRequiredView<MaterialButton>(view, R.id.got_it)
            findRequiredView<AppCompatTextView>(view, R.id.install_arcore_services_text)
            val installedArCoreButton = findRequiredView<MaterialButton>(view, R.id.installed_ar_core)
            val letsMeasureButton = findRequiredView<MaterialButton>(view, R.id.let_s_measure)
            binding = ArPromptBinding(
                view as NestedScrollView,
                arCompatibilityGroup,
                arCompatibilityIcon,
                arDepthApiGroup,
                arDepthApiIcon,
                arServicesContainer,
                arcoreInstallGroup,
                arcoreInstallIcon,
                checkDepthApiDevices,
                checkSupportedDevices,
                gotItButton,
                installedArCoreButton,
                letsMeasureButton
            )
        }
        // dialog is null when the fragment is not shown as a dialog, and the window setup is then
        // skipped. The transparent background leaves only the inflated layout visible.
        // requestFeature must run before the window's content is set, so it happens here rather
        // than after the view exists.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getBoolean yields false for a missing key, so each value is null only when no
        // arguments were passed at all; the checks below treat null as neither true nor false.
        val isArCoreSupported = arguments?.getBoolean("isArCoreSupported")
        val isArCoreServiceSupported = arguments?.getBoolean("isArCoreServiceSupported")
        val isArDepthApiSupported = arguments?.getBoolean("isArDepthApiSupported")

        Log.d("ARCorePermissionDialog", "initView: isArCoreSupported=$isArCoreSupported , isArCoreServiceSupported =$isArCoreServiceSupported , isArDepthApiSupported=$isArDepthApiSupported")
        binding?.let {
            // Example: isArCoreSupported true shows the done icon, hides the compatibility group
            // and shows the services container; false shows the error icon and the group and hides
            // the container; null shows the error icon but hides both.
            it.arCompatibilityIcon.setImageResource(if (isArCoreSupported == true)R.drawable.ic_ar_done_icon else R.drawable.ic_ar_error_icon)
            it.arCompatibilityGroup.visibility = if (isArCoreSupported == false) View.VISIBLE else View.GONE
            it.arServicesContainer.visibility= if (isArCoreSupported == true) View.VISIBLE else View.GONE
            it.checkSupportedDevices.setOnClickListener(DialogClickListener2(this, 1))

            it.arcoreInstallIcon.setImageResource(if (isArCoreServiceSupported == true)R.drawable.ic_ar_done_icon else R.drawable.ic_ar_error_icon)
            // The install button and its group appear only for an explicit false, so a null
            // argument hides them.
            it.installedArCoreButton.visibility = if (isArCoreServiceSupported == false) View.VISIBLE else View.GONE
            it.arcoreInstallGroup.visibility = if (isArCoreServiceSupported == false) View.VISIBLE else View.GONE
            it.installedArCoreButton.setOnClickListener(ClickDispatcher(this, 0))

            it.arDepthApiIcon.setImageResource(if (isArDepthApiSupported == true)R.drawable.ic_ar_done_icon else R.drawable.ic_ar_error_icon)
            it.arDepthApiGroup.visibility = if (isArDepthApiSupported == false) View.VISIBLE else View.GONE
            it.checkDepthApiDevices.setOnClickListener(DispatchClickListener(this, 0))

            it.letsMeasureButton.setOnClickListener(ActionClickListener(this, 0))
            it.gotItButton.setOnClickListener(ClickListener(this, 0))

            // Let's-measure appears only when services are reported supported, and got-it only
            // when ARCore is reported unsupported; with all three values null, neither button
            // shows.
            it.letsMeasureButton.visibility = if (isArCoreServiceSupported == true) View.VISIBLE else View.GONE
            if (isArCoreSupported == false) it.gotItButton.visibility = View.VISIBLE else it.gotItButton.visibility = View.GONE
        }
    }

    /**
     * The dialog is built with DialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    companion object {
        const val defaultCode = 0
    }
}

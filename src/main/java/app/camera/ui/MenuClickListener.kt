/*
 * Chooses one of two click actions by kind and casts value and value2 to the types that action
 * needs, so a mismatched pairing throws a ClassCastException on click. The popup action logs an
 * analytics event and posts a sticky ActionEvent(6) on the default EventBus, so subscribers that
 * register later still receive it. It then dismisses the popup. The capture-mode action styles the
 * multiple option as selected and the single and QR code options as unselected. It then stores the
 * multiple mode string in the fragment's view model and in the host activity's path list.
 */
package app.camera.ui

import android.view.View
import android.widget.PopupWindow
import app.layout.CameraLayoutBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.activity.MainActivityV3
import com.tools.camscanner.fragment.CustomCameraFragment
import analytics.AnalyticsLogger
import events.ActionEvent
import org.greenrobot.eventbus.EventBus

// kind 0: "move" item of the MainActivityV3 popup menu; otherwise: multiple-capture mode button
class MenuClickListener(val kind: Int, val value: Any?, val value2: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = value as MainActivityV3
                val popup = value2 as PopupWindow
                AnalyticsLogger.logEvent(activity, "PDF_SCANNER_MENU_MOVE")
                EventBus.getDefault().postSticky(ActionEvent(6))
                popup.dismiss()
            }
            else -> {
                val fragment = value as CustomCameraFragment
                val binding = value2 as CameraLayoutBinding
                fragment.activity?.invalidateOptionsMenu()
                CustomCameraFragment.styleOption(
                    binding.singleLayout, false, binding.singleDot, binding.singleText
                )
                CustomCameraFragment.styleOption(
                    binding.multipleLayout, true, binding.multipleDot, binding.multipleText
                )
                CustomCameraFragment.styleOption(
                    binding.qrcodeLayout, false, binding.qrcodeDot, binding.qrcodeText
                )
                val string = fragment.resources.getString(R.string.multiple)
                fragment.viewModel.setCaptureMode(string)
                // This requires the fragment to be attached to a CustomCameraActivity; a detached
                // fragment or another host makes the cast throw.
                val cameraActivity = fragment.activity as CustomCameraActivity
                cameraActivity.pathListSingleton?.setMode(
                    fragment.resources.getString(R.string.multiple)
                )
            }
        }
    }
}

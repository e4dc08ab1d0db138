/*
 * Stores a capture-mode string on the camera fragment, asks the activity to rebuild its options
 * menu, and restyles the three mode options so that the matching one is shown as selected. Only
 * the multiple and single modes change the styling. Any other string, the QR code mode included,
 * updates captureMode and the menu but leaves the option styles as they were.
 */
package app.capture

import android.util.Log
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.fragment.CustomCameraFragment

class CameraModeObserver(private val fragment: CustomCameraFragment) : Function1<String, Unit> {
    override fun invoke(mode: String) {
        Log.d("TAG", "observeLiveData: >.$mode")
        fragment.captureMode = mode
        fragment.activity?.invalidateOptionsMenu()

        // Mark the option that matches the selected capture mode
        if (mode == fragment.resources.getString(R.string.multiple)) {
            // In the multiple branch, multiple gets true and single and QR code get false. Each
            // option is styled through its own binding lookup, so a missing layout skips only that
            // option.
            fragment.binding?.let { binding ->
                binding.singleLayout?.let {
                    CustomCameraFragment.styleOption(it, false, binding.singleDot!!, fragment.binding?.singleText!!)
                }
            }
            fragment.binding?.let { binding ->
                binding.multipleLayout?.let {
                    CustomCameraFragment.styleOption(it, true, binding.multipleDot!!, fragment.binding?.multipleText!!)
                }
            }
            fragment.binding?.let { binding ->
                binding.qrcodeLayout?.let {
                    CustomCameraFragment.styleOption(it, false, binding.qrcodeDot!!, fragment.binding?.qrcodeText!!)
                }
            }
        } else if (mode == fragment.resources.getString(R.string.single)) {
            // The single branch mirrors the one above, passing true only for the single option.
            fragment.binding?.let { binding ->
                binding.singleLayout?.let {
                    CustomCameraFragment.styleOption(it, true, binding.singleDot!!, fragment.binding?.singleText!!)
                }
            }
            fragment.binding?.let { binding ->
                binding.multipleLayout?.let {
                    CustomCameraFragment.styleOption(it, false, binding.multipleDot!!, fragment.binding?.multipleText!!)
                }
            }
            fragment.binding?.let { binding ->
                binding.qrcodeLayout?.let {
                    CustomCameraFragment.styleOption(it, false, binding.qrcodeDot!!, fragment.binding?.qrcodeText!!)
                }
            }
        }
    }
}

/*
 * Receives the capture mode flag. True highlights the auto option and starts a countdown of
 * autoClickDelay seconds, stored in the fragment's autoClickTimer. False highlights the manual
 * option and calls stopAutoClick.
 */
package app.capture

import com.tools.camscanner.fragment.CustomCameraFragment

class CaptureModeHandler(
    val fragment: CustomCameraFragment,
) : (Boolean) -> Unit {
    override fun invoke(captureMode: Boolean) {
        fragment.activity?.invalidateOptionsMenu()
        if (captureMode) {
            fragment.binding?.autoSelect?.let { CustomCameraFragment.styleSelectableText(it, true) }
            fragment.binding?.manualSelect?.let { CustomCameraFragment.styleSelectableText(it, false) }
            if (fragment.context != null) {
                val progress = fragment.binding?.autoClickProgress
                // The maximum is set in seconds so that it matches the second values passed in
                // each tick. The !! throws if autoClickDelay is null.
                progress?.setMax(fragment.autoClickDelay!!)
                // The delay is converted from seconds to milliseconds; for example, 5 gives 5000.
                // The timer starts at once.
                fragment.autoClickTimer = CaptureCountdownTimer(fragment, (fragment.autoClickDelay!! * 1000).toLong()).start()
            }
        } else {
            fragment.binding?.autoSelect?.let { CustomCameraFragment.styleSelectableText(it, false) }
            fragment.binding?.manualSelect?.let { CustomCameraFragment.styleSelectableText(it, true) }
            fragment.stopAutoClick()
        }
    }
}

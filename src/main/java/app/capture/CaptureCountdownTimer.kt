/*
 * Counts down in one-second ticks from a given duration. Each tick shows the whole seconds left on
 * the fragment's counter label and progress bar, with a zoom-in animation. When the countdown
 * ends, the label is hidden and takePhotoCoroutine is called with the fragment.
 */
package app.capture

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.fragment.CustomCameraFragment

class CaptureCountdownTimer(
    val fragment: CustomCameraFragment,
    durationMillis: Long,
) : CountDownTimer(durationMillis, 1000L) {
    /**
     * The label is hidden only if the binding still exists, and takePhotoCoroutine runs only while
     * the fragment has a context.
     */
    override fun onFinish() {
        val binding = fragment.binding
        if (binding != null) {
            binding.viewTimerCount.visibility = View.GONE
            binding.viewTimerCount.clearAnimation()
        }
        val fragmentContext = fragment.context
        if (fragmentContext != null && fragment.context != null) {
            takePhotoCoroutine(fragment)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // The remaining milliseconds are truncated to whole seconds and wrapped at 60. For
        // example, 4999 gives 4 and 61000 gives 1.
        val current = ((millisUntilFinished / 1000L).toInt()) % 60
        val binding = fragment.binding
        // Nothing is updated once the binding or context is gone, so a tick after detach does
        // nothing.
        if (binding != null && fragment.context != null) {
            binding.autoClickProgress.setProgressCompat(current, true)
            binding.viewTimerCount.visibility = View.VISIBLE
            binding.viewTimerCount.text = current.toString()
            val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.doc_zoom_in)
            binding.viewTimerCount.startAnimation(animation)
        }
    }
}

package app.capture

import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import androidx.lifecycle.m0_2
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.fragment.CustomCameraFragment

/**
 * Counts down durationMillis in 1000 ms steps, showing the remaining seconds, then takes a photo.
 */
class CaptureCountdownTimer(
    val fragment: CustomCameraFragment,
    durationMillis: Long,
) : CountDownTimer(durationMillis, 1000L) {
    override fun onFinish() {
        val binding = fragment.binding
        if (binding != null) {
            m0_2.c(binding.viewTimerCount)
            binding.viewTimerCount.clearAnimation()
        }
        val fragmentContext = fragment.context
        // The photo is taken only while the fragment still has a context.
        if (fragmentContext != null && fragment.context != null) {
            takePhotoCoroutine(fragment)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, wrapped to 0..59; e.g. 4999 ms gives 4.
        val current = ((millisUntilFinished / 1000L).toInt()) % 60
        val binding = fragment.binding
        if (binding != null && fragment.context != null) {
            binding.autoClickProgress.setProgressCompat(current, true)
            m0_2.f(binding.viewTimerCount)
            binding.viewTimerCount.text = current.toString()
            val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.doc_zoom_in)
            binding.viewTimerCount.startAnimation(animation)
        }
    }
}

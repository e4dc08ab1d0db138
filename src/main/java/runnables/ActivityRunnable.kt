package runnables

import com.tools.qr.activities.CreateQRActivity

/**
 * Posted to the UI thread once a place is resolved (mode 1): shows its coordinates in the form.
 */
class ActivityRunnable(private val activity: CreateQRActivity, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1) {
            activity.secondInput?.setText(activity.latitude)
            activity.thirdInput?.setText(activity.longitude)
        }
    }
}

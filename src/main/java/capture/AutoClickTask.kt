package capture

import android.util.Log

/** Posted when auto capture starts; the countdown itself takes the picture. */
class AutoClickTask : Runnable {
    override fun run() {
        Log.d("checkCount", "autoClick: ")
    }
}

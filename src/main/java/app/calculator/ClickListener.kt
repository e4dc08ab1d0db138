/*
 * Handles clicks for four screens, choosing both the action and the expected target class by the
 * type code. target is cast to the class its type needs, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.calculator

import android.util.Log
import android.view.View
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.activity.MainActivityV3
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.fragment.CustomCameraFragment
import com.tools.qr.activities.ScanResultActivity
import analytics.AnalyticsLogger
import org.greenrobot.eventbus.EventBus
import events.ActionEvent
import store.CapturedImageStore

// One listener for several screens; type selects what target is and what a click does
class ClickListener (private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as ARCorePermissionDialog
                dialog.dismiss()
            }
            1 -> {
                val activity = target as MainActivityV3
                AnalyticsLogger.logEvent(activity, "PDF_SCANNER_TAG")
                // A sticky post keeps ActionEvent(4) stored in EventBus, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(ActionEvent(4))
            }
            2 -> {
                val fragment = target as CustomCameraFragment
                val string = fragment.getString(R.string.gallery)
                Log.d("aaaaaaddd", "setCaptureStatus: $string")
                CapturedImageStore.selectionMode = string
                // Requires the fragment to be attached to a CustomCameraActivity; a null or
                // different activity fails the cast.
                val activity: BaseActivity = fragment.activity as CustomCameraActivity
                activity.startScanner(5, activity.intentFrom, activity.path)
            }
            else -> {
                val activity = target as ScanResultActivity
                // The edit page opens only when qrModel is non-null, but the activity finishes
                // either way.
                activity.qrModel?.let { activity.showEditResultPage(it, true) }
                activity.finish()
            }
        }
    }
}

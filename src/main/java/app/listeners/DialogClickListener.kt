/*
 * Routes a click to one of six behaviors chosen by the action code given at construction, casting
 * the untyped target to the class that branch expects. Each code must be paired with a matching
 * target, because a mismatch makes the cast throw ClassCastException at click time. Branches
 * either save a preference flag and finish a screen, hand the click to the target's own method, or
 * post a sticky ActionEvent on the default EventBus and dismiss a popup.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow

import com.ar.galmetix.activity.PermissionActivity
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.activity.MainActivityV3
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.camscanner.fragment.CustomCameraFragment
import com.tools.qr.activities.QRMainActivity
import engine.app.inapp.BillingListActivityGrid
import org.greenrobot.eventbus.EventBus
import events.ActionEvent
import analytics.AnalyticsLogger

/**
 * Click listener that dispatches to one of several screens by its action code.
 */
class DialogClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_PERMISSION_ACTIVITY -> {
                val activity = target as PermissionActivity
                // Each click moves one step: the phone-state permission is requested first, then
                // the overlay. Only once both are granted does the screen record completion and
                // close with RESULT_OK.
                if (!activity.isReadPhoneStatePermissionGranted(activity)) {
                    activity.requestReadPhoneState(activity, 172)
                } else if (!activity.isOverLayEnabled()) {
                    activity.requestOverlay()
                } else {
                    val preferences = activity.preferences
                    // The flag is written only when preferences is non-null, but the result and
                    // finish happen either way.
                    if (preferences != null) {
                        preferences.editor.putBoolean("KEY_PERMISSION_PAGE", true)
                        preferences.editor.apply()
                    }
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            ACTION_CROPPING_ACTIVITY_V3 -> (target as CroppingActivityV3).onShareImage(v)
            ACTION_CUSTOM_CAMERA_FRAGMENT -> {
                val fragment = target as CustomCameraFragment
                val context = fragment.context
                if (context != null) {
                    AnalyticsLogger.logEvent(context, "PDF_SCANNER_HISTORY")
                }
                // The auto-click timer is cancelled and cleared before navigating away, so its
                // scheduled task stops with this fragment.
                val timer = fragment.autoClickTimer
                timer?.cancel()
                fragment.autoClickTimer = null
                fragment.startActivity(Intent(fragment.activity, MainActivityV3::class.java))
                (fragment.activity as CustomCameraActivity).showFullAds()
            }
            ACTION_POPUP_WINDOW -> {
                val popupWindow = target as PopupWindow
                // Sticky posting keeps the event on the bus, so a subscriber that registers later
                // still receives it.
                EventBus.getDefault().postSticky(ActionEvent(9))
                popupWindow.dismiss()
            }
            ACTION_QR_MAIN_ACTIVITY -> (target as QRMainActivity).onBackPressed()
            else -> {
                // Any code other than 0 to 4 lands here, so the target must then be a
                // BillingListActivityGrid.
                val activity = target as BillingListActivityGrid
                val preferences = activity.sessionHelper
                preferences.editor.putString("key_do_not_show", "true")
                // Unlike apply in the permission branch, commit writes the flag synchronously
                // before finishPage runs.
                preferences.editor.commit()
                activity.finishPage()
            }
        }
    }

    companion object {

        const val ACTION_PERMISSION_ACTIVITY = 0

        const val ACTION_CROPPING_ACTIVITY_V3 = 1

        const val ACTION_CUSTOM_CAMERA_FRAGMENT = 2

        const val ACTION_POPUP_WINDOW = 3

        const val ACTION_QR_MAIN_ACTIVITY = 4

    }

}

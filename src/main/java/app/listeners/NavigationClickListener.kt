/*
 * Maps a click to one of seven behaviors by action code, casting the untyped target to the type
 * each branch needs. The paths are: closing the permission screen with RESULT_OK after saving a
 * flag, forwarding the click to a handler on the target, opening a settings screen, posting a
 * sticky ActionEvent and dismissing a popup, or going back.
 */
package app.listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.PopupWindow

import com.ar.galmetix.activity.PermissionActivity
import com.ar.galmetix.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.camscanner.fragment.CustomCameraFragment
import com.tools.qr.activities.HistoryActivity
import com.tools.qr.activities.SettingActivity
import org.greenrobot.eventbus.EventBus
import events.ActionEvent

/**
 * Click listener that dispatches to one of several screens by its action code.
 */
class NavigationClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Unlike the permission branch in DialogClickListener, this one skips the permission
            // and overlay checks and finishes at once.
            ACTION_PERMISSION_ACTIVITY -> {
                val activity = target as PermissionActivity
                val preferences = activity.preferences
                if (preferences != null) {
                    preferences.editor.putBoolean("KEY_PERMISSION_PAGE", true)
                    preferences.editor.apply()
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            ACTION_DIMENSION_BOTTOM_SHEET -> BaseActivity.onDimensionCloseClick(target as BottomSheetDialog, v)
            ACTION_CROPPING_ACTIVITY_V3 -> (target as CroppingActivityV3).onCropClick(v)
            ACTION_CUSTOM_CAMERA_FRAGMENT -> {
                val fragment = target as CustomCameraFragment
                val intent = Intent()
                // The screen is named by a string, so a missing class surfaces only as an
                // ActivityNotFoundException, which is caught below. The fragment must still be
                // attached, or the !! throws.
                intent.setClassName(fragment.activity!!, "com.tools.qr.activities.SettingActivity")
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                (fragment.activity as CustomCameraActivity).showFullAds()
            }
            ACTION_POPUP_WINDOW -> {
                val popupWindow = target as PopupWindow
                // Posts code 8, so subscribers receive a different value from the 9 that
                // DialogClickListener's popup branch sends.
                EventBus.getDefault().postSticky(ActionEvent(8))
                popupWindow.dismiss()
            }
            // Code 5 goes back from a HistoryActivity. Any code without a named constant goes back
            // from a SettingActivity.
            ACTION_HISTORY_ACTIVITY -> (target as HistoryActivity).onBackPressed()
            else -> (target as SettingActivity).onBackPressed()
        }
    }

    companion object {

        const val ACTION_PERMISSION_ACTIVITY = 0

        const val ACTION_DIMENSION_BOTTOM_SHEET = 1

        const val ACTION_CROPPING_ACTIVITY_V3 = 2

        const val ACTION_CUSTOM_CAMERA_FRAGMENT = 3

        const val ACTION_POPUP_WINDOW = 4

        const val ACTION_HISTORY_ACTIVITY = 5
    }

}

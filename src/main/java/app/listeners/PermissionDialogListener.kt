/*
 * Handles the answer to a permission dialog. On the positive choice, if any of the given
 * permissions still gets a rationale, the request is repeated. Otherwise the app's system details
 * screen opens so the permissions can be granted there. Both choices dismiss the dialog.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.ar.galmetix.activity.PermissionActivity
import com.ar.galmetix.base.BaseActivity
import ads.loader.AdManager

/**
 * Listener for the read phone state permission dialog; opens the app settings
 * when the system no longer shows a rationale for the permissions.
 */
class PermissionDialogListener(
    private val activity: PermissionActivity, private val permissions: Array<String>
) : BaseActivity.DialogActionListener {

    override fun onPositive(di: DialogInterface?) {
        var showRationale = false
        for (permission in permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                showRationale = true
                break
            }
        }
        // When no permission gets a rationale, and also when the array is empty, the flow goes to
        // settings. AdManager.showAdOnResume is cleared before leaving the app.
        if (!showRationale) {
            AdManager.showAdOnResume = false
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } else {
            activity.requestReadPhoneState(activity, 172)
        }

        di?.dismiss()
    }

    override fun onNegative(di: DialogInterface?) {
        di?.dismiss()
    }

}

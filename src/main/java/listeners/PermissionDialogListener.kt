package listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import ads.loader.AdManager
import com.tools.qr.base.BaseActivity

/**
 * Grant/Deny of the scanner's permission prompt: with no rationale left, Grant opens this app's
 * settings page; otherwise it asks for the permissions again.
 */
class PermissionDialogListener(private val activity: BaseActivity, private val permissions: Array<String>) :
    BaseActivity.ClickListener {

    override fun onPositiveClick(dialog: DialogInterface) {
        if (!activity.shouldRequestPermissionRationale(permissions)) {
            AdManager.showAdOnResume = false
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 100)
        }
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

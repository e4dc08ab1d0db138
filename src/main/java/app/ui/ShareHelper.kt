/*
 * Shares an image file, together with promotional text and the scan output, through the system
 * chooser.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import ads.loader.AdManager
import com.ironsource.sdk.mediation.R
import java.io.File

object ShareHelper {

    @JvmField
    var shareDialog: AlertDialog? = null

    @JvmStatic
    fun shareImage(activity: Activity, file: File?, output: String?) {
        // Clears the ad-on-resume flag before the chooser takes the app off screen.
        AdManager.showAdOnResume = false
        val intent = Intent(Intent.ACTION_SEND)
        // The file provider authority is the package name plus ".provider"; a null file leaves the
        // stream extra null.
        val uri = file?.let {
            FileProvider.getUriForFile(
                activity,
                "${activity.packageName}" + ".provider",
                it
            )
        }

        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Download this cool ${activity.resources.getString(R.string.app_name)} app " +
                    "from https://play.google.com/store/apps/details?id=${activity.packageName}" +
                    "\nScanning Output:$output"
        )

        intent.type = "image/*"
        // Lets the receiving app read the content URI without needing storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        activity.startActivity(Intent.createChooser(intent, "Share Image"))
    }

}

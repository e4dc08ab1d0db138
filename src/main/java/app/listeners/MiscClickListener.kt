/*
 * Sends a click to one of three handlers picked by the action code, casting the untyped target to
 * the type that branch expects, so a mismatched pairing throws ClassCastException on click.
 */
package app.listeners

import android.net.wifi.WifiManager
import android.view.View

import com.ar.galmetix.activity.UnityBaseActivity
import com.tools.camscanner.landing.ui.LandingActivity
import com.tools.qr.activities.ScanResultActivity

/**
 * Click listener that dispatches to one of several screens by its action code.
 */
class MiscClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_UNITY_BASE_ACTIVITY -> UnityBaseActivity.onDialogButtonClick(target as androidx.appcompat.app.AlertDialog, v)
            ACTION_LANDING_ACTIVITY -> (target as LandingActivity).rotateClicked(v)
            else -> {
                val activity = target as ScanResultActivity
                val wifiManager = activity.applicationContext.getSystemService("wifi") as WifiManager
                wifiManager.setWifiEnabled(true)
            }
        }
    }

    companion object {

        const val ACTION_UNITY_BASE_ACTIVITY = 0

        const val ACTION_LANDING_ACTIVITY = 1

    }

}

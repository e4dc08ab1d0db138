/*
 * Handles clicks for two cases, chosen by mId. Mode 0 shows a menu list on the dashboard's
 * MainActivity for the Index passed in as dialog. Any other mode comes from the scan screen's
 * AlertDialog: it opens a chooser for picking an image, then dismisses that dialog.
 */
package app.calculator

import com.ar.galmetix.base.showMenuList
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.history.ScanFragment
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.Index

class MenuPickClickListener(
    fragment: Fragment,
    dialog: Any,
    @JvmField val mId : Int
) : View.OnClickListener {
    @JvmField val fragment = fragment
    @JvmField val dialog = dialog
    override fun onClick(v : View?) {
        when(mId) {
            0 -> {
                ((fragment as UnityDashboardFragment).context as MainActivity).showMenuList((dialog as Index))
            }
            else -> {
                val context = fragment as ScanFragment
                val alertDialog: AlertDialog = dialog as AlertDialog

                // Let the user pick an image from the gallery
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.GET_CONTENT"
                // The chosen image comes back through the fragment's result callback under
                // context.pickRequestCode.
                context.startActivityForResult(Intent.createChooser(intent, "Select Picture"), context.pickRequestCode)

                alertDialog.dismiss()
            }
        }
    }
}

package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A dialog button that reports its code to the callback, then dismisses the dialog (the upgrade
 * dialog: 0 cancel, 2 explore premium; ClickHandler reports 1 for continue).
 */
class ItemClickListener(val code: Int, val callBack: (Int) -> Unit, val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        callBack.invoke(code)
        dialog.dismiss()
    }
}

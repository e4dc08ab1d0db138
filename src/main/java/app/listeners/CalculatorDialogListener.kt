package app.listeners

import android.content.DialogInterface

import com.ar.galmetix.activity.LengthActivity as CalculatorActivity
import com.ar.galmetix.base.BaseActivity

/**
 * Dialog listener that closes the calculator screen on the positive action.
 */
class CalculatorDialogListener(
    private val activity: CalculatorActivity
) : BaseActivity.DialogActionListener {

    /**
     * Dismisses the dialog, then finishes the calculator; a null dialog still finishes it.
     */
    override fun onPositive(di: DialogInterface?) {
        di?.dismiss()
        activity.finish()
    }

    /**
     * Only dismisses, so the calculator stays open.
     */
    override fun onNegative(di: DialogInterface?) {
        di?.dismiss()
    }
}

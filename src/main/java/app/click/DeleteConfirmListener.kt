package app.click

import android.content.DialogInterface
import app.database.tasks.DeleteByPathTask
import app.qrcode.QrUtils
import com.tools.qr.activities.ScanResultActivity
import java.io.File

/**
 * Delete confirmed on the result page: removes the record (by its content) and its image, tells
 * the lists to reload and closes the page.
 */
class DeleteConfirmListener(private val activity: ScanResultActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val model = activity.qrModel
        File(model?.date.toString()).let { if (it.exists()) it.delete() }
        activity.databaseHelper?.let { DeleteByPathTask(it, model?.content).execute() }
        QrUtils.sendRefreshBroadcast(activity)
        dialog.dismiss()
        activity.finish()
    }
}

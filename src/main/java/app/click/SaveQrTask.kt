package app.click

import android.os.AsyncTask
import app.callback.DuplicateCheckListener
import app.database.tasks.historyDao
import com.tools.qr.activities.CreateQRActivity

/**
 * Looks the created content up in history in the background and reports whether it is saved
 * already, like QrLookupTask does for scans.
 */
class SaveQrTask(
    private val host: CreateQRActivity,
    private val content: String?,
    private val callback: DuplicateCheckListener
) : AsyncTask<Void?, Void?, List<*>?>() {

    override fun doInBackground(vararg params: Void?): List<*>? {
        return host.qrHistoryRepository?.database?.historyDao?.findPlansByType(content)
    }

    override fun onPostExecute(result: List<*>?) {
        callback.onCheckResult(result != null && result.isNotEmpty())
    }
}

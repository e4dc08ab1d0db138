/*
 * Checks off the main thread whether history already holds rows for a scanned content string, then
 * reports yes or no to a listener on the main thread.
 */
package app.history

import android.os.AsyncTask
import app.callback.DuplicateCheckListener
import app.database.tasks.historyDao

class QrLookupTask(
    private val host: ScanFragment,
    private val qrContent: String?,
    private val callback: DuplicateCheckListener
) : AsyncTask<List<*>?, Void?, List<*>?>() {

    /**
     * The vararg params are ignored. The query uses qrContent and yields null whenever the
     * database or its DAO is null.
     */
    override fun doInBackground(vararg params: List<*>?): List<*>? {
        return host.historyDatabase?.database?.historyDao
            ?.findPlansByType(qrContent)
    }

    override fun onPostExecute(result: List<*>?) {
        val rows = result
        // A null result and an empty list both report false, so a missing database reads as no
        // duplicate.
        callback.onCheckResult(rows != null && rows.isNotEmpty())
        super.onPostExecute(rows)
    }
}

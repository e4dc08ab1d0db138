/*
 * Background task that passes the path to removePlansByType on the repository database's history
 * DAO and returns null; a null repository, database or DAO makes it do nothing.
 */
package app.database.tasks

import android.os.AsyncTask
import app.purchase.repository.PurchaseRepository
import com.tools.qr.database.QRDatabase

class DeleteByPathTask(repository: QrRepository, path: String?) : AsyncTask<Void?, Void?, Any?>() {
    private var path: String? = null
    private var repository: QrRepository? = null
    init {
        this.path = path
        this.repository = repository
    }

    protected override fun doInBackground(vararg voids: Void?): Any? {
        val db: QRDatabase? = repository?.database
        val qrDao: PurchaseRepository? = db?.historyDao
        qrDao?.removePlansByType(path)
        return null
    }
}

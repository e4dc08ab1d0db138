/*
 * Background task that hands the item to updateRecord on the repository database's history DAO and
 * returns null; if the repository, database or DAO is null nothing is updated.
 */
package app.database.tasks

import android.os.AsyncTask
import app.purchase.repository.PurchaseRepository
import app.model.QrModel
import com.tools.qr.database.QRDatabase

class UpdateItemTask(repository: QrRepository?, item: QrModel?) : AsyncTask<Void?, Void?, Any?>() {
    private var item: QrModel? = null
    private var repository: QrRepository? = null
    init {
        this.item = item
        this.repository = repository
    }

    protected override fun doInBackground(vararg voids: Void?): Any? {
        val db: QRDatabase? = repository?.database
        val qrDao: PurchaseRepository? = db?.historyDao
        qrDao?.updateRecord(item)
        return null
    }
}

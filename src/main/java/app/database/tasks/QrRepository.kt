package app.database.tasks

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.purchase.repository.PurchaseRepository
import app.model.QrModel
import com.tools.qr.database.QRDatabase

class QrRepository {
    var database: QRDatabase? = null
    constructor(context: Context?) {
        // A null context throws here; each instance builds its own handle to "qr_db".
        database = Room.databaseBuilder(context!!, QRDatabase::class.java, "qr_db").build()
    }

    /**
     * Null when there is no database or DAO.
     */
    val pendingPurchases: LiveData<List<QrModel?>?>?
        get() {
            val qrDao: PurchaseRepository? = database?.historyDao
            return qrDao?.pendingPurchases
        }
}

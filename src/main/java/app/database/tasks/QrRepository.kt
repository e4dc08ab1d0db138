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
        // A null context throws here; every repository of one application shares one handle to
        // "qr_db", so a write through any of them reaches the others' LiveData.
        val app = context!!.applicationContext
        database = shared?.takeIf { it.first === app }?.second
            ?: Room.databaseBuilder(app, QRDatabase::class.java, "qr_db").build().also { shared = app to it }
    }

    private val historyList: LiveData<List<QrModel?>?>? by lazy { pendingPurchases }

    /** The full history (newest first); one instance per repository, so observers can be dropped. */
    fun getHistory() = historyList

    /** The history list the batch screen shows. */
    fun getAllScans() = pendingPurchases

    private companion object {
        var shared: Pair<Context, QRDatabase>? = null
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

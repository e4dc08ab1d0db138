package app.database.tasks

import androidx.lifecycle.LiveData
import app.model.QrModel
import app.purchase.repository.PurchaseRepository
import com.tools.qr.database.QRDatabase

/** The history DAO and its lists under the names the QR screens and tasks read. */
val QRDatabase.historyDao: PurchaseRepository? get() = getHistoryDao()
val PurchaseRepository.pendingPurchases: LiveData<List<QrModel?>?>? get() = getPendingPurchases()
fun PurchaseRepository.getFavorites(): LiveData<List<QrModel?>?>? = getPurchaseHistory()
fun PurchaseRepository.getSortedAscending(): LiveData<List<QrModel?>?>? = getActivePlans()

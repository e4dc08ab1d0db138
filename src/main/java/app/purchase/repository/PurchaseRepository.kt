package app.purchase.repository

import app.model.QrModel

import androidx.lifecycle.LiveData

import java.util.ArrayList

/**
 * Plans are found and removed by a product type string. Single records are QrModel instances.
 */
interface PurchaseRepository{

    val activePlans: LiveData<List<QrModel?>?>?
    val purchaseHistory: LiveData<List<QrModel?>?>?
    val pendingPurchases: LiveData<List<QrModel?>?>?

    fun findPlansByType(productType: String?) : ArrayList<*>
    fun removePlansByType(productType: String?)
    fun addRecord(record: QrModel?)
    fun updateRecord(record: QrModel?)
    fun removeRecord(record: QrModel?)

}

/*
 * Declares purchase storage: nullable DataStream queries for active, past and pending purchases,
 * lookup and removal of plans by type, and QrModel record changes.
 */
package app.purchase.repository

import app.model.QrModel

import data.DataStream

import java.util.ArrayList

interface PurchaseRepository{

    fun getActivePlans(): DataStream?
    fun getPurchaseHistory(): DataStream?
    fun getPendingPurchases(): DataStream?

    fun findPlansByType(productType: String?) : ArrayList<*>
    fun removePlansByType(productType: String?)
    fun addRecord(record: QrModel?)
    fun updateRecord(record: QrModel?)
    fun removeRecord(record: QrModel?)

}

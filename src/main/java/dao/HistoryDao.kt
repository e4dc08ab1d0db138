package dao

import app.purchase.repository.PurchaseRepository

/** The QR history DAO under the name the database declares. */
typealias HistoryDao = PurchaseRepository

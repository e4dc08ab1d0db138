package com.tools.qr.database

import dao.HistoryDao
import storage.BaseDatabase

abstract class QRDatabase : BaseDatabase() {
    /**
     * Nullable, so callers chain with ?. and simply observe nothing when no DAO is returned.
     */
    abstract fun getHistoryDao(): HistoryDao?
}

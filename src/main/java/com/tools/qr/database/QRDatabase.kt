/*
 * Room database whose abstract accessor hands out the history DAO, with the implementation
 * supplied by Room.
 */
package com.tools.qr.database

import androidx.room.RoomDatabase
import dao.HistoryDao

abstract class QRDatabase : RoomDatabase() {
    abstract fun getHistoryDao(): HistoryDao?
}

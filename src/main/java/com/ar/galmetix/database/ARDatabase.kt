/*
 * Room database whose single DAO is exposed as MeasurementRepository.
 */
package com.ar.galmetix.database

import androidx.room.RoomDatabase
import app.measurement.dao.MeasurementRepository

abstract class ARDatabase : RoomDatabase() {
    abstract fun getDao(): MeasurementRepository?

}

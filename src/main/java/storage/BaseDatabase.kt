package storage

import androidx.room.RoomDatabase

/** The Room database base under the name the QR database extends. */
typealias BaseDatabase = RoomDatabase

package ru.zennomex.driver.data.db.supportLog

import androidx.room.RoomDatabase
import app.support.log.LogDao

/**
 * The support log's database, file support-logs.db, at schema version 2 (version 1 lacked the
 * message's type column).
 */
abstract class LogsDatabase : RoomDatabase() {

    abstract fun getLogDao(): LogDao

    companion object {
        /**
         * Null until LogsRepository builds the database, and again after a corrupt file is dropped.
         */
        @Volatile
        var instance: LogsDatabase? = null
    }
}

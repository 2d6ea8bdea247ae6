package ru.zennomex.driver.feature.registration.torsano.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import imageupload.ImageForUploadDao as ImageDao

abstract class RegistrationDatabase : RoomDatabase() {

    abstract fun imageDao(): ImageDao

    companion object {
        private const val DATABASE_NAME = "registration-database.db"

        /**
         * Null until the first getDatabase, and again after TorsaNoImageRepository drops a cleared
         * or corrupted database, so the next call builds a fresh one.
         */
        var instance: RegistrationDatabase? = null

        /**
         * Synchronized so that concurrent first calls build a single instance. Every later call
         * returns that cached instance.
         */
        @Synchronized
        fun getDatabase(context: Context): RegistrationDatabase = instance
            ?: Room.databaseBuilder(context, RegistrationDatabase::class.java, DATABASE_NAME).build()
                .also { instance = it }
    }
}

package ru.zennomex.driver.feature.registration.torsano.data.db

import android.content.Context
import dao.ImageDao
import r4.m_2
import r4.n_2

abstract class RegistrationDatabase : n_2() {

    abstract fun imageDao(): ImageDao

    companion object {
        private const val DATABASE_NAME = "registration-database.db"

        lateinit var instance: RegistrationDatabase

        /**
         * Synchronized so that concurrent first calls build a single instance. Every later call
         * returns that cached instance.
         */
        @Synchronized
        fun getDatabase(context: Context) = if (::instance.isInitialized) {
            instance
        } else {
            instance = m_2.a(context, RegistrationDatabase::class.java, DATABASE_NAME).b()
            instance
        }
    }
}

/*
 * Room database offering three DAO getters; callers share one database through the companion's
 * mutable instance, which stays null until assigned.
 */
package ru.zennomex.driver.data.viewedorders.db

import app.quavatec.db.DorraTorDao
import app.quavatec.db.PreOrderDao
import dao.UrgentOrderDao
import androidx.room.RoomDatabase

abstract class ViewedOrdersDatabase : RoomDatabase() {

    abstract fun getDorraTorDao(): DorraTorDao

    abstract fun getPreOrderDao(): PreOrderDao

    abstract fun getUrgentOrderDao(): UrgentOrderDao

    companion object {
        var instance: ViewedOrdersDatabase? = null
    }
}

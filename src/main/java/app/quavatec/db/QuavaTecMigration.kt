/*
 * Moves the database from version 1 to 2 by recreating the quavaTec table.
 */
package app.quavatec.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class QuavaTecMigration : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is dropped before it is recreated, so any rows from version 1 are lost.
        database.execSQL("DROP TABLE IF EXISTS `quavaTec`")
        database.execSQL("CREATE TABLE `quavaTec` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}

/*
 * Room migration from version 1 to 2 adding a required type column to message, with existing rows
 * set to APP.
 */
package app.support.log

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.zennomex.driver.domain.ErrorReport

class AddMessageTypeMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE message ADD COLUMN " +
                "type TEXT NOT NULL DEFAULT '${ErrorReport.ErrorSource.APP.name}'"
        )
    }
}

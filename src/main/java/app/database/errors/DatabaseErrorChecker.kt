/*
 * Reports whether an exception, or any cause in its chain, is a SQLite corruption or disk-full
 * error; each cause is checked recursively.
 */
package app.database.errors

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteFullException

object DatabaseErrorChecker {
    fun isDatabaseCorruption(throwable: Throwable): Boolean {
        return (
            throwable is SQLiteDatabaseCorruptException
                || throwable is SQLiteFullException
                || throwable.cause?.let(this::isDatabaseCorruption) == true
            )
    }
}

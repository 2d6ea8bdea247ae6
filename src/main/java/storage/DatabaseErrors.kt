package storage

import android.content.Context
import androidx.room.RoomDatabase

/**
 * Drops a database whose file is corrupt or cannot grow: closes it and deletes the file, so that
 * the next build of the database starts from an empty one.
 */
fun solveErrors(database: RoomDatabase, context: Context) {
    val name = database.openHelper.databaseName
    database.close()
    if (name != null) {
        context.deleteDatabase(name)
    }
}

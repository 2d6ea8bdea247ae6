/*
 * Builds the prepared write statements for the quavaTec table against the RoomDatabase it is
 * given: one insert of a DorraTor, one delete of the lowest-id row and one delete of all rows.
 * Reads go through DorraTorLoader, which uses the database field.
 */
package app.quavatec.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.zennomex.driver.data.viewedorders.entity.DorraTor;

/**
 * Room-style DAO for quavaTec. The id column holds viewedAt, so ordering by id orders rows by
 * viewing time.
 */
public final class DorraTorDaoImpl implements DorraTorDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAll;
    public final SharedSQLiteStatement deleteOldest;
    public final EntityInsertionAdapter<DorraTor> __insertionAdapterOfDorraTor;

    public DorraTorDaoImpl(RoomDatabase db) {
        this.database = db;
        this.__insertionAdapterOfDorraTor = new EntityInsertionAdapter<DorraTor>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DorraTor dorraTor) {
                String orderId = dorraTor.orderId;
                // A null orderId is bound as SQL NULL instead of being passed to bindString.
                if (orderId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, orderId);
                }
                statement.bindLong(2, dorraTor.viewedAt);
            }

            @Override
            public String createQuery() {
                // nullif stores a viewedAt of 0 as NULL in id, while 5 stays 5; OR ABORT makes any
                // constraint violation fail this statement.
                return "INSERT OR ABORT INTO `quavaTec` (`orderId`,`id`) VALUES (?,nullif(?, 0))";
            }
        };
        this.deleteOldest = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The subquery picks the smallest id, so at most one row goes; with ids 10, 20 and
                // 30 only 10 is removed, and an empty table is left as is.
                return "DELETE FROM quavaTec WHERE id IN (SELECT id from quavaTec ORDER BY id LIMIT 1)";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quavaTec";
            }
        };
    }
}

/*
 * Builds the prepared write statements for the preOrders table on the given RoomDatabase:
 * inserting a PreOrder with its viewedAt in the id column, deleting the row with the lowest id,
 * and deleting every row. PreOrderLoader reads through the database field.
 */
package app.quavatec.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.zennomex.driver.data.viewedorders.entity.PreOrder;

public final class PreOrderDaoImpl implements PreOrderDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAll;
    public final SharedSQLiteStatement deleteOldest;
    public final EntityInsertionAdapter<PreOrder> __insertionAdapterOfPreOrder;

    public PreOrderDaoImpl(RoomDatabase db) {
        this.database = db;
        this.__insertionAdapterOfPreOrder = new EntityInsertionAdapter<PreOrder>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PreOrder preOrder) {
                String orderId = preOrder.orderId;
                // A null orderId goes in as SQL NULL rather than through bindString.
                if (orderId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, orderId);
                }
                statement.bindLong(2, preOrder.viewedAt);
            }

            @Override
            public String createQuery() {
                // nullif turns a viewedAt of 0 into NULL for id; OR ABORT fails the insert on any
                // constraint violation.
                return "INSERT OR ABORT INTO `preOrders` (`orderId`,`id`) VALUES (?,nullif(?, 0))";
            }
        };
        this.deleteOldest = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes at most the one row with the smallest id, which holds the earliest
                // viewedAt; an empty table is unchanged.
                return "DELETE FROM preOrders WHERE id IN (SELECT id from preOrders ORDER BY id LIMIT 1)";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM preOrders";
            }
        };
    }
}

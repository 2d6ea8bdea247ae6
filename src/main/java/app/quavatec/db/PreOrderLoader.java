/*
 * Runs its RoomSQLiteQuery against the PreOrderDaoImpl database on each call, building one
 * PreOrder per row with viewedAt taken from id. The query is released only at finalization.
 */
package app.quavatec.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ru.zennomex.driver.data.viewedorders.entity.PreOrder;

public class PreOrderLoader implements Callable {
    public final PreOrderDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PreOrderLoader(PreOrderDaoImpl preOrderDaoImpl,RoomSQLiteQuery statement) {
        this.dao = preOrderDaoImpl;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // If either column is missing from the result, this throws; the cursor is still closed
            // in finally.
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "orderId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Sized to the row count; no rows yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                PreOrder preOrder = new PreOrder(query.getString(orderIdIndex));
                preOrder.viewedAt = query.getLong(idIndex);
                arrayList.add(preOrder);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}

package app.quavatec.db;

import r4.h_2;
import r4.n_2;
import r4.t_2;

import ru.zennomex.driver.data.viewedorders.entity.PreOrder;

/**
 * Room-style DAO for preOrders. The id column holds viewedAt, so ordering by id orders rows by
 * viewing time.
 */
public final class PreOrderDaoImpl implements PreOrderDao {
    public final n_2 database;
    public final t_2 deleteAll;
    public final t_2 deleteOldest;
    public final h_2<PreOrder> __insertionAdapterOfPreOrder;

    public PreOrderDaoImpl(n_2 db) {
        this.database = db;
        this.__insertionAdapterOfPreOrder = new h_2<PreOrder>(db) {
            @Override
            public void d(u4.e_2 statement, PreOrder preOrder) {
                String orderId = preOrder.orderId;
                if (orderId == null) {
                    statement.f1(1);
                } else {
                    // A null orderId is bound as SQL NULL rather than as a string.
                    statement.F0(1, orderId);
                }
                statement.S0(2, preOrder.viewedAt);
            }

            @Override
            public String b() {
                // nullif turns a viewedAt of 0 into NULL for id. A repeated id makes ABORT fail
                // the insert.
                return "INSERT OR ABORT INTO `preOrders` (`orderId`,`id`) VALUES (?,nullif(?, 0))";
            }
        };
        this.deleteOldest = new t_2(db) {
            @Override
            public String b() {
                // Removes the single row with the smallest id, the earliest viewed.
                return "DELETE FROM preOrders WHERE id IN (SELECT id from preOrders ORDER BY id LIMIT 1)";
            }
        };
        this.deleteAll = new t_2(db) {
            @Override
            public String b() {
                return "DELETE FROM preOrders";
            }
        };
    }
}

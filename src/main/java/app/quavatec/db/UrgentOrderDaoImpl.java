package app.quavatec.db;

import r4.h_2;
import r4.n_2;
import r4.t_2;

import ru.zennomex.driver.data.viewedorders.entity.UrgentOrder;

/**
 * Room-style DAO for urgentOrders. The id column holds viewedAt, so ordering by id orders rows by
 * viewing time.
 */
public final class UrgentOrderDaoImpl implements DorraTorDao2 {
    public final n_2 database;
    public final t_2 deleteAll;
    public final t_2 deleteOldest;
    public final h_2<UrgentOrder> __insertionAdapterOfUrgentOrder;

    public UrgentOrderDaoImpl(n_2 db) {
        this.database = db;
        this.__insertionAdapterOfUrgentOrder = new h_2<UrgentOrder>(db) {
            @Override
            public void d(u4.e_2 statement, UrgentOrder urgentOrder) {
                String orderId = urgentOrder.orderId;
                if (orderId == null) {
                    statement.f1(1);
                } else {
                    // A null orderId is bound as SQL NULL rather than as a string.
                    statement.F0(1, orderId);
                }
                statement.S0(2, urgentOrder.viewedAt);
            }

            @Override
            public String b() {
                // nullif turns a viewedAt of 0 into NULL for id. A repeated id makes ABORT fail
                // the insert.
                return "INSERT OR ABORT INTO `urgentOrders` (`orderId`,`id`) VALUES (?,nullif(?, 0))";
            }
        };
        this.deleteOldest = new t_2(db) {
            @Override
            public String b() {
                // Removes the single row with the smallest id, the earliest viewed.
                return "DELETE FROM urgentOrders WHERE id IN (SELECT id from urgentOrders ORDER BY id LIMIT 1)";
            }
        };
        this.deleteAll = new t_2(db) {
            @Override
            public String b() {
                return "DELETE FROM urgentOrders";
            }
        };
    }
}

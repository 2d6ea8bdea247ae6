/*
 * Appends an order id to one of the repository's three in-memory id lists and inserts a matching
 * row into the table of the same kind. When the list has reached the limit from
 * driverSettings.getMaxRetries(), the oldest entry is trimmed from both. The kind field picks the
 * list, the DAO and the guard method: isFlagSet, isEnabled or hasFlag. Each branch first updates
 * the list under that list's own lock and then inserts the row in its own transaction. Only when
 * the limit was hit does it then run the DAO's deleteOldest statement in a second transaction.
 */
package app.orders;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.zennomex.driver.data.viewedorders.db.ViewedOrdersDatabase;
import ru.zennomex.driver.data.viewedorders.entity.DorraTor;
import ru.zennomex.driver.data.viewedorders.entity.PreOrder;
import ru.zennomex.driver.data.viewedorders.entity.UrgentOrder;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.quavatec.db.DorraTorDaoImpl;
import app.quavatec.db.PreOrderDaoImpl;
import app.quavatec.db.UrgentOrderDaoImpl;

/**
 * Records one viewed order id in the in-memory list and in its table, keeping the list capped at
 * the driver settings' maxRetries (the Viewed_Orders_Max_Count setting). Kind 0 is pre-orders, 1 urgent orders, anything else hot orders.
 */
public final class AddViewedOrderTask implements Callable {

    public final int kind;
    /**
     * Holds the id lists, the driver settings and the database that every branch works on; the
     * task keeps no state of its own beyond its three final fields.
     */
    public final ViewedOrdersRepository repository;
    public final String orderId;

    /**
     * The three branches have the same shape, so a change to the capping rule or to the write
     * order has to be made in all three for the lists and tables to stay consistent.
     */
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                ViewedOrdersRepository viewedOrdersRepository0 = this.repository;
                String s = this.orderId;
                // Nothing is written when isFlagSet (the pre-order check) returns true for the id.
                if(!viewedOrdersRepository0.isFlagSet(s)) {
                    ViewedOrdersDatabase viewedOrdersDatabase0 = viewedOrdersRepository0.getDatabase();
                    // Once the configured limit is reached the oldest id is dropped.
                    boolean z = viewedOrdersRepository0.preOrderIds.size() > viewedOrdersRepository0.driverSettings.getMaxRetries() - 1;
                    // z was computed from the size before the add, so it means the list already
                    // held at least maxRetries ids. For example, with maxRetries 3 and [a, b, c],
                    // adding d gives [a, b, c, d] and remove(0) leaves [b, c, d]. With a limit of
                    // 0 or below, the test is true for any size, so each add is followed by a
                    // removal and the list never grows.
                    synchronized(viewedOrdersRepository0.preOrderIds) {
                        viewedOrdersRepository0.preOrderIds.add(s);
                        if(z) {
                            viewedOrdersRepository0.preOrderIds.remove(0);
                        }

                        Unit unit0 = Unit.INSTANCE;
                    }

                    // The list already holds the id when the insert runs, so if the insert throws,
                    // memory keeps the id while the table does not. setTransactionSuccessful is
                    // reached only when insert returns, and endTransaction in the finally block
                    // closes the transaction either way.
                    PreOrderDaoImpl preOrderDaoImpl0 = (PreOrderDaoImpl)viewedOrdersDatabase0.getPreOrderDao();
                    preOrderDaoImpl0.database.assertNotSuspendingTransaction();
                    preOrderDaoImpl0.database.assertNotMainThread();
                    preOrderDaoImpl0.database.beginTransaction();
                    try {
                        preOrderDaoImpl0.__insertionAdapterOfPreOrder.insert(new PreOrder(s));
                        preOrderDaoImpl0.database.setTransactionSuccessful();
                    }
                    finally {
                        preOrderDaoImpl0.database.endTransaction();
                    }
                    // The trim reuses z from before the add instead of measuring the list again.
                    // It runs in a second transaction after the insert's transaction has ended, so
                    // the insert and the delete commit independently of each other.
                    if(z) {
                        PreOrderDaoImpl preOrderDaoImpl1 = (PreOrderDaoImpl)viewedOrdersDatabase0.getPreOrderDao();
                        preOrderDaoImpl1.database.assertNotSuspendingTransaction();
                        // The statement is acquired before the transaction opens and released in
                        // the finally block, so it goes back to deleteOldest even when
                        // executeUpdateDelete throws.
                        SupportSQLiteStatement supportSQLiteStatement0 = preOrderDaoImpl1.deleteOldest.acquire();
                        preOrderDaoImpl1.database.assertNotMainThread();
                        preOrderDaoImpl1.database.beginTransaction();
                        try {
                            supportSQLiteStatement0.executeUpdateDelete();
                            preOrderDaoImpl1.database.setTransactionSuccessful();
                        }
                        finally {
                            preOrderDaoImpl1.database.endTransaction();
                            preOrderDaoImpl1.deleteOldest.release(supportSQLiteStatement0);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ViewedOrdersRepository viewedOrdersRepository1 = this.repository;
                String s1 = this.orderId;
                // Same steps for urgent orders, guarded by isEnabled instead.
                if(!viewedOrdersRepository1.isEnabled(s1)) {
                    ViewedOrdersDatabase viewedOrdersDatabase1 = viewedOrdersRepository1.getDatabase();
                    // Capped by the same getMaxRetries value as the pre-order list, but each
                    // list's size is measured on its own.
                    boolean z1 = viewedOrdersRepository1.urgentOrderIds.size() > viewedOrdersRepository1.driverSettings.getMaxRetries() - 1;
                    synchronized(viewedOrdersRepository1.urgentOrderIds) {
                        viewedOrdersRepository1.urgentOrderIds.add(s1);
                        if(z1) {
                            viewedOrdersRepository1.urgentOrderIds.remove(0);
                        }

                        Unit unit1 = Unit.INSTANCE;
                    }

                    UrgentOrderDaoImpl urgentOrderDaoImpl0 = (UrgentOrderDaoImpl)viewedOrdersDatabase1.getUrgentOrderDao();
                    urgentOrderDaoImpl0.database.assertNotSuspendingTransaction();
                    urgentOrderDaoImpl0.database.assertNotMainThread();
                    urgentOrderDaoImpl0.database.beginTransaction();
                    try {
                        urgentOrderDaoImpl0.__insertionAdapterOfUrgentOrder.insert(new UrgentOrder(s1));
                        urgentOrderDaoImpl0.database.setTransactionSuccessful();
                    }
                    finally {
                        urgentOrderDaoImpl0.database.endTransaction();
                    }
                    if(z1) {
                        UrgentOrderDaoImpl urgentOrderDaoImpl1 = (UrgentOrderDaoImpl)viewedOrdersDatabase1.getUrgentOrderDao();
                        urgentOrderDaoImpl1.database.assertNotSuspendingTransaction();
                        SupportSQLiteStatement supportSQLiteStatement1 = urgentOrderDaoImpl1.deleteOldest.acquire();
                        urgentOrderDaoImpl1.database.assertNotMainThread();
                        urgentOrderDaoImpl1.database.beginTransaction();
                        try {
                            supportSQLiteStatement1.executeUpdateDelete();
                            urgentOrderDaoImpl1.database.setTransactionSuccessful();
                        }
                        finally {
                            urgentOrderDaoImpl1.database.endTransaction();
                            urgentOrderDaoImpl1.deleteOldest.release(supportSQLiteStatement1);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                break;
        }

        // Reached for every kind except 0 and 1, negatives included. It works on dorraTorIds and
        // the DorraTor table under a hasFlag guard, with the same capping and write order as the
        // cases above.
        ViewedOrdersRepository viewedOrdersRepository2 = this.repository;
        String s2 = this.orderId;
        if(!viewedOrdersRepository2.hasFlag(s2)) {
            ViewedOrdersDatabase viewedOrdersDatabase2 = viewedOrdersRepository2.getDatabase();
            boolean z2 = viewedOrdersRepository2.dorraTorIds.size() > viewedOrdersRepository2.driverSettings.getMaxRetries() - 1;
            synchronized(viewedOrdersRepository2.dorraTorIds) {
                viewedOrdersRepository2.dorraTorIds.add(s2);
                if(z2) {
                    viewedOrdersRepository2.dorraTorIds.remove(0);
                }

                Unit unit2 = Unit.INSTANCE;
            }

            DorraTorDaoImpl dorraTorDaoImpl0 = (DorraTorDaoImpl)viewedOrdersDatabase2.getDorraTorDao();
            dorraTorDaoImpl0.database.assertNotSuspendingTransaction();
            dorraTorDaoImpl0.database.assertNotMainThread();
            dorraTorDaoImpl0.database.beginTransaction();
            try {
                dorraTorDaoImpl0.__insertionAdapterOfDorraTor.insert(new DorraTor(s2));
                dorraTorDaoImpl0.database.setTransactionSuccessful();
            }
            finally {
                dorraTorDaoImpl0.database.endTransaction();
            }
            if(z2) {
                DorraTorDaoImpl dorraTorDaoImpl1 = (DorraTorDaoImpl)viewedOrdersDatabase2.getDorraTorDao();
                dorraTorDaoImpl1.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement supportSQLiteStatement2 = dorraTorDaoImpl1.deleteOldest.acquire();
                dorraTorDaoImpl1.database.assertNotMainThread();
                dorraTorDaoImpl1.database.beginTransaction();
                try {
                    supportSQLiteStatement2.executeUpdateDelete();
                    dorraTorDaoImpl1.database.setTransactionSuccessful();
                }
                finally {
                    dorraTorDaoImpl1.database.endTransaction();
                    dorraTorDaoImpl1.deleteOldest.release(supportSQLiteStatement2);
                }
            }
        }
        // Every branch returns Unit.INSTANCE whether or not its guard skipped the write, so the
        // result never tells the caller whether anything was stored.
        return Unit.INSTANCE;
    }

    /**
     * Arguments arrive as repository, order id, then kind, which is not the order the fields are
     * declared in.
     */
    public AddViewedOrderTask(ViewedOrdersRepository viewedOrdersRepository, String s, int i) {
        this.kind = i;
        this.repository = viewedOrdersRepository;
        this.orderId = s;
    }
}

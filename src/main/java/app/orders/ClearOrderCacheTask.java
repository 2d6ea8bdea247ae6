/*
 * Empties one of the repository's three viewed-order id lists and then deletes every row of the
 * matching table through the DAO's deleteAll statement, with kind choosing the pair. The list is
 * cleared under its own lock, and that lock is released before the database work begins. The
 * delete runs in a single transaction.
 */
package app.orders;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.quavatec.db.DorraTorDaoImpl;
import app.quavatec.db.PreOrderDaoImpl;
import app.quavatec.db.UrgentOrderDaoImpl;

public final class ClearOrderCacheTask implements Callable {

    /**
     * The numbering differs from AddViewedOrderTask and UpdateOrderIdsConsumer: here 0 selects
     * urgent orders, 1 dorraTorIds, and any other value pre-orders, so callers must pass the value
     * that matches this class.
     */
    public final int kind;
    public final ViewedOrdersRepository repository;

    /**
     * The list is emptied before the table, so if deleteAll throws, memory is already empty while
     * the table keeps its rows. Each branch returns Unit.INSTANCE.
     */
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                ViewedOrdersRepository viewedOrdersRepository0 = this.repository;
                synchronized(viewedOrdersRepository0.urgentOrderIds) {
                    viewedOrdersRepository0.urgentOrderIds.clear();
                    Unit unit0 = Unit.INSTANCE;
                }

                UrgentOrderDaoImpl urgentOrderDaoImpl0 = (UrgentOrderDaoImpl)viewedOrdersRepository0.getDatabase().getUrgentOrderDao();
                urgentOrderDaoImpl0.database.assertNotSuspendingTransaction();
                // acquire comes before beginTransaction, and the release in the finally block
                // hands the statement back even when executeUpdateDelete throws; the other two
                // branches follow the same order.
                SupportSQLiteStatement supportSQLiteStatement0 = urgentOrderDaoImpl0.deleteAll.acquire();
                urgentOrderDaoImpl0.database.assertNotMainThread();
                urgentOrderDaoImpl0.database.beginTransaction();
                try {
                    supportSQLiteStatement0.executeUpdateDelete();
                    urgentOrderDaoImpl0.database.setTransactionSuccessful();
                }
                finally {
                    urgentOrderDaoImpl0.database.endTransaction();
                    urgentOrderDaoImpl0.deleteAll.release(supportSQLiteStatement0);
                }
                return Unit.INSTANCE;
            case 1:
                ViewedOrdersRepository viewedOrdersRepository1 = this.repository;
                synchronized(viewedOrdersRepository1.dorraTorIds) {
                    viewedOrdersRepository1.dorraTorIds.clear();
                    Unit unit1 = Unit.INSTANCE;
                }

                DorraTorDaoImpl dorraTorDaoImpl0 = (DorraTorDaoImpl)viewedOrdersRepository1.getDatabase().getDorraTorDao();
                dorraTorDaoImpl0.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement supportSQLiteStatement1 = dorraTorDaoImpl0.deleteAll.acquire();
                dorraTorDaoImpl0.database.assertNotMainThread();
                dorraTorDaoImpl0.database.beginTransaction();
                try {
                    supportSQLiteStatement1.executeUpdateDelete();
                    dorraTorDaoImpl0.database.setTransactionSuccessful();
                }
                finally {
                    dorraTorDaoImpl0.database.endTransaction();
                    dorraTorDaoImpl0.deleteAll.release(supportSQLiteStatement1);
                }
                return Unit.INSTANCE;
            // Every value other than 0 and 1, negatives included, clears the pre-order list and
            // table.
            default:
                ViewedOrdersRepository viewedOrdersRepository2 = this.repository;
                synchronized(viewedOrdersRepository2.preOrderIds) {
                    viewedOrdersRepository2.preOrderIds.clear();
                    Unit unit2 = Unit.INSTANCE;
                }

                PreOrderDaoImpl preOrderDaoImpl0 = (PreOrderDaoImpl)viewedOrdersRepository2.getDatabase().getPreOrderDao();
                preOrderDaoImpl0.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement supportSQLiteStatement2 = preOrderDaoImpl0.deleteAll.acquire();
                preOrderDaoImpl0.database.assertNotMainThread();
                preOrderDaoImpl0.database.beginTransaction();
                try {
                    supportSQLiteStatement2.executeUpdateDelete();
                    preOrderDaoImpl0.database.setTransactionSuccessful();
                }
                finally {
                    preOrderDaoImpl0.database.endTransaction();
                    preOrderDaoImpl0.deleteAll.release(supportSQLiteStatement2);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the repository first and kind second, the reverse of the field order.
     */
    public ClearOrderCacheTask(ViewedOrdersRepository viewedOrdersRepository, int i) {
        this.kind = i;
        this.repository = viewedOrdersRepository;
    }
}

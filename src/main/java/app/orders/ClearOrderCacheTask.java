package app.orders;

import java.util.concurrent.Callable;

import kotlin.Unit;

import u4.e_2;

import app.quavatec.db.DorraTorDaoImpl;
import app.quavatec.db.PreOrderDaoImpl;
import app.quavatec.db.UrgentOrderDaoImpl;

/**
 * Empties one viewed-order list in memory and its table in the database. Kind 0 is urgent orders,
 * 1 hot orders, anything else pre-orders; this numbering differs from AddViewedOrderTask and
 * UpdateOrderIdsConsumer, where 0 is pre-orders.
 */
public final class ClearOrderCacheTask implements Callable {

    public final int kind;
    public final ViewedOrdersRepository repository;

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                ViewedOrdersRepository viewedOrdersRepository0 = this.repository;
                // The list is cleared under its own lock, the same monitor the other order-id
                // tasks hold when they change it.
                synchronized(viewedOrdersRepository0.urgentOrderIds) {
                    viewedOrdersRepository0.urgentOrderIds.clear();
                    Unit unit0 = Unit.INSTANCE;
                }

                // The database delete runs after the memory clear; if it throws, the list is
                // already empty and the exception leaves call().
                UrgentOrderDaoImpl urgentOrderDaoImpl0 = (UrgentOrderDaoImpl)viewedOrdersRepository0.getDatabase().getUrgentOrderDao();
                urgentOrderDaoImpl0.__db.b();
                e_2 supportSQLiteStatement0 = urgentOrderDaoImpl0.__preparedStmtOfDeleteAll.a();
                urgentOrderDaoImpl0.__db.a();
                urgentOrderDaoImpl0.__db.h();
                try {
                    supportSQLiteStatement0.x();
                    urgentOrderDaoImpl0.__db.m();
                }
                finally {
                    // Reached whether or not the delete throws.
                    urgentOrderDaoImpl0.__db.i();
                    urgentOrderDaoImpl0.__preparedStmtOfDeleteAll.c(supportSQLiteStatement0);
                }
                // Unit.INSTANCE is returned so Kotlin callers get a Unit result.
                return Unit.INSTANCE;
            case 1:
                ViewedOrdersRepository viewedOrdersRepository1 = this.repository;
                synchronized(viewedOrdersRepository1.dorraTorIds) {
                    viewedOrdersRepository1.dorraTorIds.clear();
                    Unit unit1 = Unit.INSTANCE;
                }

                DorraTorDaoImpl dorraTorDaoImpl0 = (DorraTorDaoImpl)viewedOrdersRepository1.getDatabase().getDorraTorDao();
                dorraTorDaoImpl0.__db.b();
                e_2 supportSQLiteStatement1 = dorraTorDaoImpl0.__preparedStmtOfDeleteAll.a();
                dorraTorDaoImpl0.__db.a();
                dorraTorDaoImpl0.__db.h();
                try {
                    supportSQLiteStatement1.x();
                    dorraTorDaoImpl0.__db.m();
                }
                finally {
                    dorraTorDaoImpl0.__db.i();
                    dorraTorDaoImpl0.__preparedStmtOfDeleteAll.c(supportSQLiteStatement1);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 clears pre-orders.
            default:
                ViewedOrdersRepository viewedOrdersRepository2 = this.repository;
                synchronized(viewedOrdersRepository2.preOrderIds) {
                    viewedOrdersRepository2.preOrderIds.clear();
                    Unit unit2 = Unit.INSTANCE;
                }

                PreOrderDaoImpl preOrderDaoImpl0 = (PreOrderDaoImpl)viewedOrdersRepository2.getDatabase().getPreOrderDao();
                preOrderDaoImpl0.__db.b();
                e_2 supportSQLiteStatement2 = preOrderDaoImpl0.__preparedStmtOfDeleteAll.a();
                preOrderDaoImpl0.__db.a();
                preOrderDaoImpl0.__db.h();
                try {
                    supportSQLiteStatement2.x();
                    preOrderDaoImpl0.__db.m();
                }
                finally {
                    preOrderDaoImpl0.__db.i();
                    preOrderDaoImpl0.__preparedStmtOfDeleteAll.c(supportSQLiteStatement2);
                }
                return Unit.INSTANCE;
        }
    }

    public ClearOrderCacheTask(ViewedOrdersRepository viewedOrdersRepository, int i) {
        this.kind = i;
        this.repository = viewedOrdersRepository;
    }
}

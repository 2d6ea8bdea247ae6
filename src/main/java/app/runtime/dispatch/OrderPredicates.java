package app.runtime.dispatch;

import app.order.model.ActiveOrderData;
import io.reactivex.functions.Predicate;

/**
 * Filters over the active order's data (the opposite of LocationPredicate.NOT_ON_ORDER).
 */
public final class OrderPredicates implements Predicate {

    /** Passes only while the driver is on an order. */
    public static final OrderPredicates ACTIVE_ORDER = new OrderPredicates();

    @Override
    public final boolean test(Object obj) {
        ActiveOrderData activeOrderData = (ActiveOrderData) obj;
        wk.j_2.e(activeOrderData, "activeOrderData");
        return activeOrderData.isOnOrder();
    }
}

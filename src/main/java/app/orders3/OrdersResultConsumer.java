/*
 * Handles results for OrdersListViewModel's filter and permission streams, chosen by kind. Kinds 0
 * and 1 pass a Throwable to handlePermissionError. Kind 2 derives forceRefresh from a filter list,
 * and kind 3 replaces selectedFilters and starts a filtered load. Any other kind passes a
 * Throwable to handleOrdersError.
 */
package app.orders3;

import java.util.Iterator;
import java.util.List;

import orderfilter2.OrderFilterItem;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersResultConsumer implements Consumer {
    public final int kind;
    public final OrdersListViewModel owner;

    public OrdersResultConsumer(OrdersListViewModel ordersListViewModel, int i) {
        this.kind = i;
        this.owner = ordersListViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // z starts true and is cleared only by kind 2's loop when it runs out of items. No other
        // kind reads it.
        boolean z = true;
        switch (i) {
            case 0:
                OrdersListViewModel ordersListViewModel = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "it");
                ordersListViewModel.handlePermissionError(th);
                return;
            case 1:
                OrdersListViewModel ordersListViewModel2 = this.owner;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                ordersListViewModel2.handlePermissionError(th2);
                return;
            case 2:
                OrdersListViewModel ordersListViewModel3 = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel3, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // true when the list holds a "where" = "new" filter
                Iterator it = list.iterator();
                // The loop stops at the first match, leaving z true, and sets z false only after
                // the last item. For example, [where=old, where=new] gives true at the second
                // item, and an empty list gives false.
                while (true) {
                    if (!it.hasNext()) {
                        z = false;
                        break;
                    }
                    OrderFilterItem orderFilterItem = (OrderFilterItem) it.next();
                    if (Intrinsics.areEqual(orderFilterItem.field, "where") && Intrinsics.areEqual(orderFilterItem.value, "new")) {
                        break;
                    }
                }
                ordersListViewModel3.forceRefresh = z;
                return;
            case 3:
                OrdersListViewModel ordersListViewModel4 = this.owner;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel4, "this$0");
                // Clearing before addAll replaces the selection rather than appending to it. The
                // same selectedFilters list object is kept, and ScrollingRefreshConsumer later
                // reads it for analytics.
                ordersListViewModel4.selectedFilters.clear();
                List list3 = ordersListViewModel4.selectedFilters;
                Intrinsics.checkNotNullExpressionValue(list2, "items");
                list3.addAll(list2);
                ordersListViewModel4.loading = true;
                // null is passed here, while DeferredAction's reload passes 0L to this same
                // method.
                ordersListViewModel4.loadOrdersByFilter(null);
                return;
            default:
                OrdersListViewModel ordersListViewModel5 = this.owner;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel5, "this$0");
                Intrinsics.checkNotNullExpressionValue(th3, "it");
                ordersListViewModel5.handleOrdersError(th3);
                return;
        }
    }
}

/*
 * Receives each loaded order list for OrdersListViewModel and shows it, chosen by kind. Kind 0
 * first reports a screen event built from the selected filters, the list size and
 * Tracker.lastCount. Any other kind records whether the QuavaTec list is non-empty. Both share a
 * BooleanRef with the code that created them and use it as a one-shot scroll-to-top request.
 */
package app.orders3;

import analytics.event.AnalyticsScreenEvent;

import analytics4.Tracker;

import java.util.List;

import io.reactivex.functions.Consumer;

import ru.zennomex.driver.api.data.order.OrderFilterRequestItem;

import runtime.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollingRefreshConsumer implements Consumer {
    public final int kind;
    public final OrdersListViewModel owner;
    public final BooleanRef scrollingTopRequired;

    public ScrollingRefreshConsumer(OrdersListViewModel ordersListViewModel, BooleanRef booleanRef, int i) {
        this.kind = i;
        this.owner = ordersListViewModel;
        this.scrollingTopRequired = booleanRef;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrdersListViewModel ordersListViewModel = this.owner;
                BooleanRef booleanRef = this.scrollingTopRequired;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(booleanRef, "$isScrollingTopRequired");
                Tracker tracker = ordersListViewModel.analytics;
                List<OrderFilterRequestItem> list2 = ordersListViewModel.selectedFilters;
                Tracker tracker2 = Tracker.NONE;
                tracker.dispatchScreen(new AnalyticsScreenEvent(list2, list.size(), Tracker.lastCount));
                // Only the first list after the flag was set passes true, and resetting it next
                // means later emissions keep the scroll position. Example: with the flag true, two
                // emissions give showOrders(list, true) and then showOrders(list, false).
                ordersListViewModel.showOrders(list, booleanRef.value);
                booleanRef.value = false;
                return;
            default:
                OrdersListViewModel ordersListViewModel2 = this.owner;
                BooleanRef booleanRef2 = this.scrollingTopRequired;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(booleanRef2, "$isScrollingTopRequired");
                Intrinsics.checkNotNullExpressionValue(list3, "orderItemsList");
                // hasQuavaTec is updated before showOrders runs, so anything in showOrders that
                // reads it sees the value for this list.
                ordersListViewModel2.hasQuavaTec = !list3.isEmpty();
                ordersListViewModel2.showOrders(list3, booleanRef2.value);
                booleanRef2.value = false;
                return;
        }
    }
}

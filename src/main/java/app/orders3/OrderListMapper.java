/*
 * Holds map steps for the orders list as one RxJava Function, where kind picks the step and each
 * step reads or writes state on the owning OrdersListViewModel. Kind 0 ignores its input and
 * starts loading filter items. Kind 1 and the default turn Order or DorraTor2 entries into
 * OrderBriefViewModel rows. Kind 2 assembles the final list from a pair of rows and a Problem.
 * Kind 2 also replaces the owner's ordersById map, and viewed flags carry from one emission to the
 * next only through that map.
 */
package app.orders3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.order.view.ObneVoCompanyLayout;
import app.order.view.ObneVoDriverLayout;
import app.order.view.MarkAllOrdersAsViewedLayout;
import app.order.view.OrderBriefViewModel;
import app.order7.DorraTor2;
import dispatch2.FilterStateUseCase;
import kotlin.Pair;
import logging.Logger2;
import mk.q_2;
import io.reactivex.functions.Function;
import ru.zennomex.api.v2.model.Problem;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListMapper implements Function {
    public final OrdersListViewModel owner;
    // Selects which of the mappings below this instance performs.
    public final int kind;

    public OrderListMapper(OrdersListViewModel ordersListViewModel, int n) {
        this.kind = n;
        this.owner = ordersListViewModel;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                OrdersListViewModel ordersListViewModel = this.owner;
                List list = (List) object;
                // These checks throw only when the owner or the input is null, and each branch
                // repeats them.
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                FilterStateUseCase filterStateUseCase = ordersListViewModel.getSelectedOrdersFiltersRequestItemsUseCase;
                boolean firstLoad = ordersListViewModel.firstLoad;
                // The incoming list serves only as a trigger; the result is whatever
                // loadFilterItems returns for the owner's current firstLoad flag.
                return filterStateUseCase.getOrderFilterRepository().loadFilterItems(firstLoad);
            }
            case 1: {
                OrdersListViewModel ordersListViewModel = this.owner;
                Iterable orders = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(orders, "it");
                ArrayList items = new ArrayList<>(q_2.b0(orders, 10));
                for (Order order : (Iterable<Order>) orders) {
                    // Each row gets the Order, no DorraTor2, and false. The fourth argument is
                    // true only while ordersMode is HOT_ORDERS, read again for each element.
                    OrderBriefViewModel orderBriefViewModel = new OrderBriefViewModel(order, null, false, ordersListViewModel.ordersMode == OrdersMode.HOT_ORDERS, ordersListViewModel.features);
                    items.add(orderBriefViewModel);
                }
                return items;
            }
            case 2: {
                OrdersListViewModel ordersListViewModel = this.owner;
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pair, "it");
                Object first = pair.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                // The pair must hold a list of OrderBriefViewModel first and a Problem second;
                // other types fail with ClassCastException here or in the loop.
                List orders = (List) first;
                Object second = pair.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                Problem problem = (Problem) second;
                ArrayList items = new ArrayList<>();
                // Set from the raw rows before any are skipped, so a list whose rows all lack an
                // Order still counts as non-empty.
                ordersListViewModel.hasQuavaTec = !orders.isEmpty();
                Boolean driverProblem = problem.isDriverProblem();
                Intrinsics.checkNotNullExpressionValue(driverProblem, "problems.isDriverProblem");
                // Banners go first, driver before company. With both flags true and two orders,
                // the list starts driver, company, then the two rows.
                if (driverProblem) {
                    items.add(new ObneVoDriverLayout());
                }
                Boolean companyProblem = problem.isCompanyProblem();
                Intrinsics.checkNotNullExpressionValue(companyProblem, "problems.isCompanyProblem");
                if (companyProblem) {
                    items.add(new ObneVoCompanyLayout());
                }
                // The old map is captured before it is replaced, so the lookups below see the
                // previous emission's orders while the new map fills.
                Map<String, Order> existingOrders = ordersListViewModel.getOrdersById();
                ordersListViewModel.setOrdersById(new HashMap<>(orders.size()));
                for (OrderBriefViewModel order : (List<OrderBriefViewModel>) orders) {
                    Order currentOrder = order.currentOrder;
                    // Rows without an Order are dropped: they reach neither the map nor the
                    // result.
                    if (currentOrder == null) {
                        continue;
                    }
                    Order existingOrder = existingOrders.get(currentOrder.getIdHash());
                    if (existingOrder != null) {
                        // Mutates the incoming Order so its viewed flag survives a refresh; an id
                        // new to this emission keeps whatever flag it arrived with.
                        currentOrder.setViewed(existingOrder.isViewed());
                    }
                    Map<String, Order> ordersById = ordersListViewModel.getOrdersById();
                    String idHash = currentOrder.getIdHash();
                    Intrinsics.checkNotNullExpressionValue(idHash, "order.idHash");
                    // With duplicate ids the later order wins in the map, but both rows stay in
                    // the list.
                    ordersById.put(idHash, currentOrder);
                    items.add(order);
                }
                // Checked on the input rows, including any skipped above; the mark-all item is
                // appended last.
                if (ordersListViewModel.hasUnviewedOrders(orders)) {
                    items.add(new MarkAllOrdersAsViewedLayout());
                }
                // The count includes the banners and the trailing item, so two banners, three rows
                // and the mark-all item log as 6.
                Logger2.appLogger.log(Intrinsics.stringPlus("list size: ", items.size()));
                return items;
            }
            // Same as case 1 but for DorraTor inputs, with no Order attached.
            default: {
                OrdersListViewModel ordersListViewModel = this.owner;
                Iterable quavaTec = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(quavaTec, "it");
                ArrayList items = new ArrayList<>(q_2.b0(quavaTec, 10));
                for (DorraTor2 dorraTor : (Iterable<DorraTor2>) quavaTec) {
                    OrderBriefViewModel orderBriefViewModel = new OrderBriefViewModel(null, dorraTor, false, ordersListViewModel.ordersMode == OrdersMode.HOT_ORDERS, ordersListViewModel.features);
                    items.add(orderBriefViewModel);
                }
                return items;
            }
        }
    }
}

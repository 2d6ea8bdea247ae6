/*
 * Holds four more map steps of the orders list, picked by kind, that settle viewed state before
 * rows are shown. Kind 0 marks or filters Order objects against the owner's viewedOrdersHelper.
 * Kind 1 starts the problem request for the current user. Kind 2 rebuilds DorraTor2 items with a
 * fresh viewed flag, and the default appends the mark-all item when anything is unviewed.
 */
package app.orders3;

import java.util.ArrayList;
import java.util.List;

import app.obnevo.ObneVoDependencies;
import app.driver.mapping.DispatchingFunction;
import app.order.view.MarkAllOrdersAsViewedLayout;
import app.order7.DorraTor2;
import kotlin.collections.CollectionsKt;
import mk.q_2;
import io.reactivex.functions.Function;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import kotlin.jvm.internal.Intrinsics;

public final class QuavaTecMapper implements Function {
    public final OrdersListViewModel owner;
    // Selects which of the mappings below this instance performs.
    public final int kind;

    public QuavaTecMapper(OrdersListViewModel ordersListViewModel, int n) {
        this.kind = n;
        this.owner = ordersListViewModel;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                OrdersListViewModel ordersListViewModel = this.owner;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // Without forceRefresh, the same list comes back with each Order's viewed flag set
                // in place. With it, a new list holds only the unviewed orders and their flags are
                // left untouched. For example, three orders with one viewed give either three
                // marked orders or a list of two.
                if (!ordersListViewModel.forceRefresh) {
                    for (Order order : (List<Order>) list) {
                        order.setViewed(ordersListViewModel.viewedOrdersHelper.isOrderViewed(order));
                    }
                } else {
                    ArrayList notViewed = new ArrayList<>();
                    for (Order order : (List<Order>) list) {
                        if (!ordersListViewModel.viewedOrdersHelper.isOrderViewed(order)) {
                            notViewed.add(order);
                        }
                    }
                    list = notViewed;
                }
                return list;
            }
            case 1: {
                OrdersListViewModel ordersListViewModel = this.owner;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                ObneVoDependencies obneVo = ordersListViewModel.getObneVoUseCase;
                // The auth token is read each time this step runs, and the incoming list is
                // captured in the DispatchingFunction passed along the fetchProblem chain.
                return obneVo.getGetObneVoRepository().fetchProblem(obneVo.getGetUserIdInteractor().getAuthToken()).R(new DispatchingFunction(list)).g0();
            }
            case 2: {
                OrdersListViewModel ordersListViewModel = this.owner;
                Iterable quavaTec = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(quavaTec, "quavaTec");
                ArrayList items = new ArrayList<>(q_2.b0(quavaTec, 10));
                // Each item is rebuilt through copy rather than changed, so the input list keeps
                // its old flags; the helper is queried by idHash for every item.
                for (DorraTor2 dorraTor : (Iterable<DorraTor2>) quavaTec) {
                    // The mask 8191 leaves the first thirteen fields at their current values.
                    items.add(dorraTor.copy(dorraTor.idHash, dorraTor.pickupAddress, dorraTor.getDistanceToPickupAddress(), dorraTor.getDestinationAddress(), dorraTor.getExpectedDurationToDestination(), dorraTor.getExpectedDistanceToDestination(), dorraTor.getWaypointsCount(), dorraTor.getComment(), dorraTor.getOptions(), dorraTor.getCoefficient(), dorraTor.getTariff(), dorraTor.getPrice(), dorraTor.getRideBooster(), ordersListViewModel.viewedOrdersHelper.isDorraTorViewedById(dorraTor.idHash)));
                }
                return items;
            }
            default: {
                OrdersListViewModel ordersListViewModel = this.owner;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "quavaTecItems");
                // plus builds a new list with the item at the end; when nothing is unviewed, the
                // same list object is returned.
                return ordersListViewModel.hasUnviewedOrders(list) ? CollectionsKt.plus(list, new MarkAllOrdersAsViewedLayout()) : list;
            }
        }
    }
}

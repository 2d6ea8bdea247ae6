/*
 * Sends one order request to OrderApi, chosen by kind: 0 marks order changes as viewed, 1 asks for
 * the order status, and any other value saves the order list view, which is what getOrderDetails
 * does with 2. The api is fetched through the repository's apiProvider on every apply. The
 * incoming object must be the request class for its kind, or the cast throws ClassCastException.
 */
package app.request;

import ru.zennomex.driver.api.request.GetOrderStatusRequest;
import ru.zennomex.driver.api.request.OrderChangesViewedRequest;
import ru.zennomex.driver.api.request.SaveOrderListViewRequest;

public final class OrderRequestMapper implements oj.i_2 {
    public final int kind;
    public final OrderRepository repository;

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                OrderRepository orderRepository = this.repository;
                SaveOrderListViewRequest saveOrderListViewRequest = (SaveOrderListViewRequest) obj;
                return orderRepository.apiProvider.get().saveOrderListView(saveOrderListViewRequest);
            }
            OrderRepository orderRepository = this.repository;
            GetOrderStatusRequest getOrderStatusRequest = (GetOrderStatusRequest) obj;
            return orderRepository.apiProvider.get().getOrderStatus(getOrderStatusRequest);
        }
        OrderRepository orderRepository = this.repository;
        OrderChangesViewedRequest orderChangesViewedRequest = (OrderChangesViewedRequest) obj;
        return orderRepository.apiProvider.get().setOrderChangesViewed(orderChangesViewedRequest);
    }

    public OrderRequestMapper(OrderRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

}

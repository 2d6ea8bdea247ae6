/*
 * Two consumers in one class, chosen by kind. Kind 0 receives an Optional of order status data and
 * skips empty values and data for another order. For the current order, ON_WAY triggers
 * notifyOnWay, and any status other than READY_FOR_COLLECTION stops the presenter's subscriptions,
 * so only READY_FOR_COLLECTION keeps them running. Any other kind stores the received Boolean as
 * orderWidgetVisible, which notifyOnWay reads.
 */
package app.order6;

import app.common.Optional;

import app.order3.OrderStatus2;

import orders.model.OrderStatusData;

import java.util.Objects;

import io.reactivex.functions.Consumer;

import t11.a_2;

public final class OrderStatusConsumer implements Consumer {
    public final OrderPresenter presenter;
    public final int kind;

    public OrderStatusConsumer(OrderPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                OrderPresenter presenter = this.presenter;
                Optional<OrderStatusData> orderStatusPair = (Optional<OrderStatusData>) t;

                Objects.requireNonNull(presenter);
                // An empty Optional gives null here and is ignored below.
                OrderStatusData orderData = (OrderStatusData) orderStatusPair.value;
                a_2.a.a("orderStatus pair: %s", orderData);
                if (orderData != null) {
                    String orderId = orderData.orderId;
                    // orderData.orderId must not be null or equals throws. A null
                    // presenter.orderId only fails the match.
                    if (orderId.equals(presenter.orderId)) {
                        OrderStatus2 orderStatus = orderData.orderStatus;
                        a_2.a.a("orderStatus: %s", orderStatus);
                        if (orderStatus == OrderStatus2.ON_WAY) {
                            presenter.notifyOnWay(orderId);
                        }
                        // ON_WAY also lands here, so it notifies first and then cancels. Example:
                        // ON_WAY notifies and cancels, READY_FOR_COLLECTION does neither.
                        if (orderStatus != OrderStatus2.READY_FOR_COLLECTION) {
                            presenter.cancelSubscriptions();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // The value must be a Boolean or null, or the cast fails.
                this.presenter.orderWidgetVisible = (Boolean) t;
                return;
            }
        }
    }
}

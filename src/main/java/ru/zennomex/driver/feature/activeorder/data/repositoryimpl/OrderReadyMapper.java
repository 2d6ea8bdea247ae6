/*
 * Turns a fetched Order into the source of ActiveOrder values, with a shape that depends on the
 * order's status. Mode 0 picks the strategy. READY_FOR_COLLECTION uses Intervals.polling with 1
 * and 20 seconds. ON_WAY and MAKE_REFUND combine refresh signals with a 20-second ticker and
 * reload the taximeter. Any other status gives one ActiveOrder without a taximeter. Mode 1 handles
 * each polled order and ties statuses other than READY_FOR_COLLECTION to
 * ramEntityDataSource.onEntityChanged for the captured orderId.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import filters.PairPredicate;

import java.util.concurrent.TimeUnit;

import app.order4.ActiveOrder;
import app.order4.Order;

import app.order3.OrderStatus2;

import polling.Intervals;

public final class OrderReadyMapper implements oj.i_2 {
    public final int mode;
    public final ActiveOrderRepositoryImpl repository;
    public final String orderId;

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0: {
                Order order = (Order) obj;
                OrderStatus2 status = order.getStatus();
                lj.o_2 result;
                switch (status) {
                    // RetryOrderFetchLambda receives the order, the repository and the orderId, so
                    // each poll works on the same order id.
                    case READY_FOR_COLLECTION:
                        // Each polled result goes through mode 1 (a Single) with the same repository
                        // and orderId.
                        result = lj.o_2.of(Intervals.polling(1L, 20L, TimeUnit.SECONDS, new RetryOrderFetchLambda(order, repository, orderId))
                                .flatMapSingle(new OrderReadyMapper(repository, orderId, 1)));
                        break;
                    // Both statuses take the same path, so a new status needing the taximeter must
                    // be added as another case label here.
                    case ON_WAY:
                    case MAKE_REFUND: {
                        lj.o_2 refreshSignals = repository.refreshSignals.observe();
                        lj.o_2 ticks = Intervals.ticker(0L, 20L, TimeUnit.SECONDS, TickMapper.instance);
                        lj.o_2 combined = lj.o_2.i(refreshSignals, ticks, hk.a_2.a);
                        PairPredicate predicate = PairPredicate.instance;
                        // PairPredicate filters the combined values. Each value that passes starts
                        // OrderPriceMapper mode 0 to load the taximeter, and OrderPriceMapper mode
                        // 1 then pairs each loaded taximeter with this order.
                        result = lj.o_2.of(new xj.v_2<>(combined, predicate).flatMapSingle(new OrderPriceMapper(repository, order, 0))).R(new OrderPriceMapper(repository, order, 1));
                        break;
                    }
                    default: {
                        // The taximeter is null here, so consumers of ActiveOrder must accept a
                        // missing taximeter.
                        ActiveOrder activeOrder = new ActiveOrder(order, null);
                        result = new xj.l0_2<>(activeOrder);
                        break;
                    }
                }
                return result;
            }
            // Reached through flatMapSingle from the READY_FOR_COLLECTION polling above, with each
            // polled order as obj.
            default: {
                Order order = (Order) obj;
                ActiveOrder activeOrder = new ActiveOrder(order, null);
                lj.w_2 single = new yj.l_2<>(activeOrder);
                // When the polled status is still READY_FOR_COLLECTION, the single is returned
                // alone. Any other status returns the single only after
                // ramEntityDataSource.onEntityChanged(orderId), through h.
                return order.getStatus() != OrderStatus2.READY_FOR_COLLECTION ? repository.ramEntityDataSource.onEntityChanged(orderId).h(single) : single;
            }
        }
    }

    public OrderReadyMapper(ActiveOrderRepositoryImpl repository, String orderId, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.orderId = orderId;
    }
}

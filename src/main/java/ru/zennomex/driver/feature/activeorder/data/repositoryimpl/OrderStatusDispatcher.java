/*
 * Applies one of two OrderDataSource calls to its input according to the mode. Mode 0 casts the
 * input to OrderState and sets the order status. Any other value casts it to IdHashParams and
 * reads the order status.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.api.model.IdHashParams;
import app.api.model.OrderState;

import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

public final class OrderStatusDispatcher implements oj.i_2 {
    public final int mode;
    public final OrderDataSource dataSource;

    public OrderStatusDispatcher(OrderDataSource dataSource, int mode) {
        this.mode = mode;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return this.dataSource.setOrderStatus((OrderState) obj);
            default:
                return this.dataSource.getOrderStatus((IdHashParams) obj);
        }
    }
}

package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.api.model.IdHashParams;
import app.api.model.OrderState;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

/**
 * OrderRepositoryImpl's status requests to the data source: mode 0 sends an order state (the
 * reject request), any other mode asks for the order's status.
 */
public final class OrderDataSourceMapper implements oj.i_2 {
    public final int mode;
    public final OrderDataSource dataSource;

    public OrderDataSourceMapper(OrderDataSource dataSource, int mode) {
        this.mode = mode;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object obj) {
        if (mode == 0) {
            return this.dataSource.setOrderStatus((OrderState) obj);
        }
        return this.dataSource.getOrderStatus((IdHashParams) obj);
    }
}

/*
 * Routes one input object to one of four OrderDataSource calls, chosen by the mode fixed at
 * construction. Mode 0 waits for a correction, mode 1 fetches an order and mode 2 marks an order
 * viewed. Any other value sets the order status.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.api.model.CorrectionRequest;
import app.api.model.IdHashHolder;
import app.api.model.OrderState;
import app.api.model.OrderViewEvent;

import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

public final class OrderDataSourceDispatcher implements oj.i_2 {
    public final int mode;
    public final OrderDataSource dataSource;

    public OrderDataSourceDispatcher(OrderDataSource dataSource, int mode) {
        this.mode = mode;
        // Each branch stores the same dataSource, so mode affects only the dispatch in apply.
        if (mode != 1) {
            if (mode != 2) {
                this.dataSource = dataSource;
                return;
            }
            this.dataSource = dataSource;
            return;
        }
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object obj) {
        // obj is cast to the type its mode expects. For example, an OrderState passed to a mode-1
        // dispatcher fails with ClassCastException.
        switch (mode) {
            case 0:
                return this.dataSource.waitCorrection((CorrectionRequest) obj);
            case 1:
                return this.dataSource.getOrder((IdHashHolder) obj);
            case 2:
                return this.dataSource.setOrderViewed((OrderViewEvent) obj);
            default:
                return this.dataSource.setOrderStatus((OrderState) obj);
        }
    }
}

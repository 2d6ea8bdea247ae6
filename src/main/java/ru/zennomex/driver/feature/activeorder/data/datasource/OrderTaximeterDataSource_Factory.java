/*
 * Builds an OrderTaximeterDataSource from one TaximeterApi provider; get() reads the provider on
 * each call and wraps the value through newInstance.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource;

import fj.d_2;

import javax.inject.Provider;

import app.api.driver.TaximeterApi;

public final class OrderTaximeterDataSource_Factory implements d_2<OrderTaximeterDataSource> {
    private final Provider<TaximeterApi> orderTaximeterApiProvider;

    public OrderTaximeterDataSource_Factory(Provider<TaximeterApi> orderTaximeterApiProvider) {
        this.orderTaximeterApiProvider = orderTaximeterApiProvider;
    }

    @Override
    public OrderTaximeterDataSource get() {
        // Nothing is cached here, so two get() calls give two distinct data sources, each holding
        // whatever the provider returned at that time.
        return newInstance(this.orderTaximeterApiProvider.get());
    }

    public static OrderTaximeterDataSource_Factory create(Provider<TaximeterApi> orderTaximeterApiProvider) {
        return new OrderTaximeterDataSource_Factory(orderTaximeterApiProvider);
    }

    public static OrderTaximeterDataSource newInstance(TaximeterApi orderTaximeterApi) {
        return new OrderTaximeterDataSource(orderTaximeterApi);
    }
}

/*
 * Builds OrderDataSource instances from five injected providers. get() pulls one value from each
 * provider on every call and passes them to newInstance, so each call constructs a new
 * OrderDataSource. Whether the dependencies themselves are shared between calls depends on what
 * the providers return. create wraps the five providers in a factory, and newInstance lets callers
 * construct the data source directly from already resolved values.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource;

import analytics4.Tracker;

import app.api2.DriverClientAbsentApi;

import fj.d_2;

import javax.inject.Provider;

import app.network.api.DeliveryApi;

import app.api.driver.OrderApi;

public final class OrderDataSource_Factory implements d_2<OrderDataSource> {
    /**
     * Fields are declared alphabetically; the constructor, get(), create and newInstance all use a
     * different order, led by orderApi.
     */
    private final Provider<Tracker> analyticsProvider;
    private final Provider<DriverClientAbsentApi> clientAbsentApiProvider;
    private final Provider<DeliveryApi> deliveryApiProvider;
    private final Provider<OrderApi> orderApiProvider;
    private final Provider<driverapi.OrdersApi> ordersApiProvider;

    /**
     * Parameter order is orderApi, ordersApi, clientAbsentApi, deliveryApi, analytics, and create
     * repeats it exactly.
     */
    public OrderDataSource_Factory(Provider<OrderApi> orderApiProvider, Provider<driverapi.OrdersApi> ordersApiProvider, Provider<DriverClientAbsentApi> clientAbsentApiProvider, Provider<DeliveryApi> deliveryApiProvider, Provider<Tracker> analyticsProvider) {
        this.orderApiProvider = orderApiProvider;
        this.ordersApiProvider = ordersApiProvider;
        this.clientAbsentApiProvider = clientAbsentApiProvider;
        this.deliveryApiProvider = deliveryApiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public OrderDataSource get() {
        // Providers are resolved in constructor order. orderApi and ordersApi are different
        // types (app.api.driver.OrderApi and driverapi.OrdersApi), so swapping them does not
        // compile.
        return newInstance(this.orderApiProvider.get(), this.ordersApiProvider.get(), this.clientAbsentApiProvider.get(), this.deliveryApiProvider.get(), this.analyticsProvider.get());
    }

    /**
     * A static shortcut that only calls the constructor with the same arguments in the same order.
     */
    public static OrderDataSource_Factory create(Provider<OrderApi> orderApiProvider, Provider<driverapi.OrdersApi> ordersApiProvider, Provider<DriverClientAbsentApi> clientAbsentApiProvider, Provider<DeliveryApi> deliveryApiProvider, Provider<Tracker> analyticsProvider) {
        return new OrderDataSource_Factory(orderApiProvider, ordersApiProvider, clientAbsentApiProvider, deliveryApiProvider, analyticsProvider);
    }

    /**
     * The arguments follow OrderDataSource's constructor order. A change to that constructor must
     * be mirrored here, in get() and in create.
     */
    public static OrderDataSource newInstance(OrderApi orderApi, driverapi.OrdersApi ordersApi, DriverClientAbsentApi clientAbsentApi, DeliveryApi deliveryApi, Tracker analytics) {
        return new OrderDataSource(orderApi, ordersApi, clientAbsentApi, deliveryApi, analytics);
    }
}

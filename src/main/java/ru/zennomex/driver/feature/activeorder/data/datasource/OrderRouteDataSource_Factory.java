/*
 * Produces OrderRouteDataSource objects from three providers: an AuthDataSource, an
 * app.api2.RouteApi and an app.network.api.RouteApi. get() resolves all three on each call and
 * forwards them to newInstance in constructor order. create is a static shortcut for the
 * constructor.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource;

import app.auth2.AuthDataSource;

import app.api2.RouteApi;

import fj.d_2;

import javax.inject.Provider;

public final class OrderRouteDataSource_Factory implements d_2<OrderRouteDataSource> {
    /**
     * Typed as AuthDataSource; it fills the getUserIdInteractor parameter of OrderRouteDataSource.
     */
    private final Provider<AuthDataSource> getUserIdInteractorProvider;
    private final Provider<RouteApi> geoOrderApiProvider;
    /**
     * app.network.api.RouteApi is a different type from the imported app.api2.RouteApi held by
     * geoOrderApiProvider, so the two cannot be swapped.
     */
    private final Provider<app.network.api.RouteApi> routeApiProvider;

    public OrderRouteDataSource_Factory(Provider<AuthDataSource> getUserIdInteractorProvider, Provider<RouteApi> geoOrderApiProvider, Provider<app.network.api.RouteApi> routeApiProvider) {
        this.getUserIdInteractorProvider = getUserIdInteractorProvider;
        this.geoOrderApiProvider = geoOrderApiProvider;
        this.routeApiProvider = routeApiProvider;
    }

    @Override
    public OrderRouteDataSource get() {
        // A new OrderRouteDataSource is built on every call, reading the providers in field order.
        return newInstance(this.getUserIdInteractorProvider.get(), this.geoOrderApiProvider.get(), this.routeApiProvider.get());
    }

    public static OrderRouteDataSource_Factory create(Provider<AuthDataSource> getUserIdInteractorProvider, Provider<RouteApi> geoOrderApiProvider, Provider<app.network.api.RouteApi> routeApiProvider) {
        return new OrderRouteDataSource_Factory(getUserIdInteractorProvider, geoOrderApiProvider, routeApiProvider);
    }

    /**
     * The two RouteApi parameters differ only by package: the unqualified RouteApi is
     * app.api2.RouteApi from the import.
     */
    public static OrderRouteDataSource newInstance(AuthDataSource getUserIdInteractor, RouteApi geoOrderApi, app.network.api.RouteApi routeApi) {
        return new OrderRouteDataSource(getUserIdInteractor, geoOrderApi, routeApi);
    }
}

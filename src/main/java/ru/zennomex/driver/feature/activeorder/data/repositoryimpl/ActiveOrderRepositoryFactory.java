/*
 * Dagger-style factory that builds one of three objects from thirteen shared providers each time
 * get is called. The constructor stores the providers by argument position. Then get reads every
 * provider once and casts each result to the parameter type the chosen constructor needs. The
 * create method is the typed entry point, and it fixes the case to 0. Because the fields are raw
 * Provider types, a provider of the wrong type shows up only as a ClassCastException inside get.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import javax.inject.Provider;

import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

import app.auth2.AuthDataSource;
import location.LocationProvider2;
import app.mapper.NetworkToDomainOrderMapper;
import app.mapper.PaidWaitTimeTypeMapper;
import app.mapper.PaidWaitTimeMapper;
import app.mapper.OrderStatusMapper;
import app.mapper.OrderRejectReasonMapper;
import app.mapper.OrderCanceledDataMapper;
import app.mapper.OrderResponseMapper;
import app.data.TimeSource;
import app.imageloading.ImageLoader;
import analytics4.Tracker;
import dagger.internal.Factory;
import app.features4.FeatureFlags;
import usecases.MapLayersPreferencesUseCase;
import schedulers.SchedulerProvider;
import app.list.source.FilterableListSource;
import app.list.source.ListSource;
import location.api.SingleLocationProvider;
import location.api.LocationObservableProvider;
import app.listing.ItemsSource;
import map.geometry.MapBoundsSource;
import map.geometry.MapTileSource;
import map.geometry.MapRouteController;
import map.geometry.CameraIdleSource;
import app.analytics5.EventSink;
import estimation.OptionsProvider;
import estimation.MarkerListProvider;
import estimation.DistanceProvider;
import estimation.RouteProvider;
import driver.contracts.RequestFactory;
import app.chat.callbacks.MapPresenter;
import app.chat.callbacks.LocationPermissionStrings;
import app.demandmap.DemandMapViewModel;

/**
 * Serves three products chosen by caseIndex: 0 builds OrderRepositoryImpl, 1 builds
 * DemandMapViewModel, and any other value builds MapPresenter. All three share the thirteen raw
 * provider slots, and each case casts what a slot returns.
 */
public final class ActiveOrderRepositoryFactory implements Factory {
    /**
     * Fixed at construction and read on every get call. create sets it to 0.
     */
    public final int caseIndex;
    /**
     * Slot 1: cast to AuthDataSource in case 0, to ObserveDriverRegisterTypeUseCase in case 1, and
     * to Tracker otherwise.
     */
    public final Provider orderApiProvider;
    /**
     * Slot 2: cast to OrderDataSource in case 0, to FeatureFlags in case 1, and to
     * SchedulerProvider otherwise.
     */
    public final Provider orderDataSourceProvider;
    /**
     * Slot 3: cast to LocationProvider2 in case 0, to MapLayersStore in case 1, and to
     * FeatureFlags otherwise.
     */
    public final Provider localCacheProvider;
    /**
     * Slot 4: cast to NetworkToDomainOrderMapper in case 0, to SchedulerProvider in case 1, and to
     * SingleLocationProvider otherwise.
     */
    public final Provider orderStateProvider;
    /**
     * Slot 5: cast to PaidWaitTimeTypeMapper in case 0, to GetDemandPolygonListObservableUseCase
     * in case 1, and to LocationObservableProvider otherwise.
     */
    public final Provider orderStatusProvider;
    /**
     * Slot 6: cast to PaidWaitTimeMapper in case 0, to GetMapZoneListUseCase in case 1, and to
     * OptionsProvider otherwise.
     */
    public final Provider orderPriceProvider;
    /**
     * Slot 7: cast to OrderStatusMapper in case 0, to Tracker in case 1, and to MarkerListProvider
     * otherwise.
     */
    public final Provider orderRouteProvider;
    /**
     * Slot 8: cast to OrderRejectReasonMapper in case 0, to SetAvailableMapZonesUseCase in case 1,
     * and to DistanceProvider otherwise.
     */
    public final Provider orderAddressProvider;
    /**
     * Slot 9: cast to OrderCanceledDataMapper in case 0, to GetLastLocationUseCase in case 1, and
     * to RouteProvider otherwise.
     */
    public final Provider orderTariffProvider;
    /**
     * Slot 10: cast to OrderResponseMapper in case 0, to ObserveMapCameraStateUseCase in case 1,
     * and to RequestFactory otherwise.
     */
    public final Provider orderExtraProvider;
    /**
     * Slot 11: cast to TimeSource in case 0, to EventSink in case 1, and to MapRouteController
     * otherwise.
     */
    public final Provider orderTimerProvider;
    /**
     * Slot 12: cast to ImageLoader in case 0, to PolygonsSource in case 1, and to CameraIdleSource
     * otherwise.
     */
    public final Provider geoProvider;
    /**
     * Slot 13: cast to Tracker in case 0, to MapTileSource in case 1, and to
     * LocationPermissionStrings otherwise.
     */
    public final Provider analyticsProvider;

    /**
     * Each call constructs a new product. Java evaluates arguments left to right, so get is called
     * on all thirteen providers in slot order before the constructor runs.
     */
    @Override
    public Object get() {
        switch (caseIndex) {
            // This is the only case that create produces. Slots 1 to 13 feed the
            // OrderRepositoryImpl parameters in order.
            case 0:
                return new OrderRepositoryImpl((AuthDataSource) orderApiProvider.get(),
                        (OrderDataSource) orderDataSourceProvider.get(),
                        (LocationProvider2) localCacheProvider.get(),
                        (NetworkToDomainOrderMapper) orderStateProvider.get(),
                        (PaidWaitTimeTypeMapper) orderStatusProvider.get(),
                        (PaidWaitTimeMapper) orderPriceProvider.get(),
                        (OrderStatusMapper) orderRouteProvider.get(),
                        (OrderRejectReasonMapper) orderAddressProvider.get(),
                        (OrderCanceledDataMapper) orderTariffProvider.get(),
                        (OrderResponseMapper) orderExtraProvider.get(),
                        (TimeSource) orderTimerProvider.get(),
                        (ImageLoader) geoProvider.get(),
                        (Tracker) analyticsProvider.get());
            // Reached only through the direct constructor with caseId 1. Here the Tracker comes
            // from slot 7, not from slot 13 as in case 0.
            case 1 :
                return new DemandMapViewModel((app.user.usecase.ObserveDriverRegisterTypeUseCase) orderApiProvider.get(),
                        (FeatureFlags) orderDataSourceProvider.get(),
                        (map.layers3.MapLayersStore) localCacheProvider.get(),
                        (SchedulerProvider) orderStateProvider.get(),
                        (app.demandmap.domain.GetDemandPolygonListObservableUseCase)orderStatusProvider.get(),
                        (app.demandmap.domain.GetMapZoneListUseCase)orderPriceProvider.get(),
                        (Tracker)orderRouteProvider.get(),
                        (app.maplayers.usecase.SetAvailableMapZonesUseCase)orderAddressProvider.get(),
                        (app.location.GetLastLocationUseCase)orderTariffProvider.get(),
                        (app.map.usecase.ObserveMapCameraStateUseCase)orderExtraProvider.get(),
                        (EventSink)orderTimerProvider.get(),
                        (data.delivery.PolygonsSource)geoProvider.get(),
                        (MapTileSource)analyticsProvider.get());
            // Any caseId other than 0 and 1, including negative values, ends up here. In this case
            // the Tracker is read from slot 1.
            default :
                return new MapPresenter((Tracker)orderApiProvider.get(),
                        (SchedulerProvider)orderDataSourceProvider.get(),
                        (FeatureFlags)localCacheProvider.get(),
                        (SingleLocationProvider)orderStateProvider.get(),
                        (LocationObservableProvider)orderStatusProvider.get(),
                        (OptionsProvider)orderPriceProvider.get(),
                        (MarkerListProvider)orderRouteProvider.get(),
                        (DistanceProvider)orderAddressProvider.get(),
                        (RouteProvider)orderTariffProvider.get(),
                        (RequestFactory)orderExtraProvider.get(),
                        (MapRouteController)orderTimerProvider.get(),
                        (CameraIdleSource)geoProvider.get(),
                        (LocationPermissionStrings)analyticsProvider.get());

        }
    }

    /**
     * Raw Provider parameters let cases 1 and 2 fill the same slots as case 0.
     */
    public ActiveOrderRepositoryFactory(Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5,
            Provider provider6,
            Provider provider7,
            Provider provider8,
            Provider provider9,
            Provider provider10,
            Provider provider11,
            Provider provider12,
            Provider provider13,
            int caseId) {
        this.caseIndex = caseId;
        // All three branches assign the same fields in the same order, so caseId changes only what
        // get builds, never where a provider is stored.
        switch (caseIndex) {
            case 0:
                this.orderApiProvider = provider;
                this.orderDataSourceProvider = provider2;
                this.localCacheProvider = provider3;
                this.orderStateProvider = provider4;
                this.orderStatusProvider = provider5;
                this.orderPriceProvider = provider6;
                this.orderRouteProvider = provider7;
                this.orderAddressProvider = provider8;
                this.orderTariffProvider = provider9;
                this.orderExtraProvider = provider10;
                this.orderTimerProvider = provider11;
                this.geoProvider = provider12;
                this.analyticsProvider = provider13;
                break;
            case 1:
                this.orderApiProvider = provider;
                this.orderDataSourceProvider = provider2;
                this.localCacheProvider = provider3;
                this.orderStateProvider = provider4;
                this.orderStatusProvider = provider5;
                this.orderPriceProvider = provider6;
                this.orderRouteProvider = provider7;
                this.orderAddressProvider = provider8;
                this.orderTariffProvider = provider9;
                this.orderExtraProvider = provider10;
                this.orderTimerProvider = provider11;
                this.geoProvider = provider12;
                this.analyticsProvider = provider13;
                break;
            default:
                this.orderApiProvider = provider;
                this.orderDataSourceProvider = provider2;
                this.localCacheProvider = provider3;
                this.orderStateProvider = provider4;
                this.orderStatusProvider = provider5;
                this.orderPriceProvider = provider6;
                this.orderRouteProvider = provider7;
                this.orderAddressProvider = provider8;
                this.orderTariffProvider = provider9;
                this.orderExtraProvider = provider10;
                this.orderTimerProvider = provider11;
                this.geoProvider = provider12;
                this.analyticsProvider = provider13;
        }
    }

    /**
     * The generic parameter types record what case 0 expects in each slot. The type arguments are
     * lost once the providers reach the raw constructor.
     */
    public static ActiveOrderRepositoryFactory create(Provider<AuthDataSource> orderApi,
            Provider<OrderDataSource> orderDataSourceProvider,
            Provider<LocationProvider2> orderLocationProvider,
            Provider<NetworkToDomainOrderMapper> orderStateProvider,
            Provider<PaidWaitTimeTypeMapper> orderStatusProvider,
            Provider<PaidWaitTimeMapper> orderPriceProvider,
            Provider<OrderStatusMapper> orderRouteProvider,
            Provider<OrderRejectReasonMapper> orderAddressProvider,
            Provider<OrderCanceledDataMapper> orderTariffProvider,
            Provider<OrderResponseMapper> orderExtraProvider,
            Provider<TimeSource> orderTimerProvider,
            Provider<ImageLoader> ImageLoaderProvider,
            Provider<Tracker> trackerProvider) {
        // Hard-codes caseId 0, so every factory made here builds OrderRepositoryImpl.
        return new ActiveOrderRepositoryFactory(orderApi,
                orderDataSourceProvider,
                orderLocationProvider,
                orderStateProvider,
                orderStatusProvider,
                orderPriceProvider,
                orderRouteProvider,
                orderAddressProvider,
                orderTariffProvider,
                orderExtraProvider,
                orderTimerProvider,
                ImageLoaderProvider,
                trackerProvider, 0);
    }
}

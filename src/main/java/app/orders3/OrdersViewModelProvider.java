/*
 * Dagger factory that builds OrdersListViewModel from sixteen injected providers. The constructor
 * only stores the providers. Each get call resolves fifteen of them, in field order, as the view
 * model's constructor arguments, then assigns the sixteenth to responseManager on the finished
 * object. Each field's declared type, not its name, tells what it supplies: ordersUseCase, for
 * example, supplies the SchedulerProvider.
 */
package app.orders3;

import analytics4.Tracker;

import app.obnevo.ObneVoDependencies;
import app.features4.FeatureFlags;
import app.location3.LocationTracker;
import app.orders.viewed.ViewedOrdersFacade;
import app.pipeline2.ItemsSource;

import dispatch2.FilterStateUseCase;
import dispatch2.ObserveFilterUseCase;

import driver.contracts.RequestFactory;
import driver.session.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import hotordersdomain.QuavaTecSave;
import hotordersdomain.GetQuavaTecList;

import app.vacantorders.GetOrdersByFilterUseCase;
import app.vacantorders.SaveViewedOrderUseCase;

import app.distance.CalculateOrderDistanceUseCase;

import schedulers.SchedulerProvider;

/**
 * Each field is a Provider that is resolved only inside get, not an instance held by the factory.
 */
public final class OrdersViewModelProvider implements Factory {
    public final Provider<SchedulerProvider> ordersUseCase;
    public final Provider<ViewedOrdersFacade> geoProvider;
    public final Provider<LocationTracker> connectivity;
    public final Provider<ObserveFilterUseCase> robotStatusSource;
    public final Provider<FilterStateUseCase> robotStore;
    public final Provider<QuavaTecSave> offerTracker;
    public final Provider<GetOrdersByFilterUseCase> orderFilters;
    public final Provider<CalculateOrderDistanceUseCase> preferences;
    public final Provider<ItemsSource> routingSource;
    public final Provider<SaveViewedOrderUseCase> orderListSource;
    public final Provider<ObneVoDependencies> timeProvider;
    public final Provider<Tracker> eventLogger;
    public final Provider<RequestFactory> priceFormatter;
    public final Provider<FeatureFlags> featureToggles;
    public final Provider<GetQuavaTecList> orderRouter;
    public final Provider<ResponseHandler> dispatchers;

    /**
     * Parameters are stored in order, from provider into the first field through provider16 into
     * dispatchers. No provider is resolved yet.
     */
    public OrdersViewModelProvider(Provider<SchedulerProvider> provider, Provider<ViewedOrdersFacade> provider2, Provider<LocationTracker> provider3, Provider<ObserveFilterUseCase> provider4, Provider<FilterStateUseCase> provider5, Provider<QuavaTecSave> provider6, Provider<GetOrdersByFilterUseCase> provider7, Provider<CalculateOrderDistanceUseCase> provider8, Provider<ItemsSource> provider9, Provider<SaveViewedOrderUseCase> provider10, Provider<ObneVoDependencies> provider11, Provider<Tracker> provider12, Provider<RequestFactory> provider13, Provider<FeatureFlags> provider14, Provider<GetQuavaTecList> provider15, Provider<ResponseHandler> provider16) {
        this.ordersUseCase = provider;
        this.geoProvider = provider2;
        this.connectivity = provider3;
        this.robotStatusSource = provider4;
        this.robotStore = provider5;
        this.offerTracker = provider6;
        this.orderFilters = provider7;
        this.preferences = provider8;
        this.routingSource = provider9;
        this.orderListSource = provider10;
        this.timeProvider = provider11;
        this.eventLogger = provider12;
        this.priceFormatter = provider13;
        this.featureToggles = provider14;
        this.orderRouter = provider15;
        this.dispatchers = provider16;
    }

    @Override
    public Object get() {
        // A new view model is built on every get call. The arguments are positional and follow the
        // field order, from the SchedulerProvider first to GetQuavaTecList last, so a reordering
        // here has to mirror OrdersListViewModel's parameter order.
        OrdersListViewModel ordersListViewModel = new OrdersListViewModel(
                this.ordersUseCase.get(),
                this.geoProvider.get(),
                this.connectivity.get(),
                this.robotStatusSource.get(),
                this.robotStore.get(),
                this.offerTracker.get(),
                this.orderFilters.get(),
                this.preferences.get(),
                this.routingSource.get(),
                this.orderListSource.get(),
                this.timeProvider.get(),
                this.eventLogger.get(),
                this.priceFormatter.get(),
                this.featureToggles.get(),
                this.orderRouter.get());
        // The ResponseHandler from dispatchers is set only after the constructor returns, so code
        // running inside OrdersListViewModel's constructor does not see this value.
        ordersListViewModel.responseManager = this.dispatchers.get();
        return ordersListViewModel;
    }
}

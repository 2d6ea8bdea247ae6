/*
 * Builds an OrderOfferManager from seventeen injected providers. The constructor only stores the
 * providers. Each get() asks every provider for a value and passes the values in the order of the
 * manager constructor's parameters. The manager subscribes to its active-order and order-service
 * streams while it is being constructed, so each get() call also starts those two subscriptions.
 */
package driver.session;

import android.content.Context;

import com.google.gson.Gson;

import app.RobotStatusManager;
import app.data.TimeSource;
import app.events.DriverNotifier;
import app.orderoffer.log.OrderCanceledLogger;
import app.orders.viewed.ViewedOrdersFacade;
import app.prefs.KeyValueStorage;
import app.restart.AppRestartChecker;
import app.restart.AppRestartListener;
import analytics4.Tracker;
import api.contract.TokenApi;
import event.source.EventSource;
import dagger.internal.Factory;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.usecase.OfferDelivery;
import orderflow.OfferReserver;
import schedulers.SchedulerProvider;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast the result to
 * OrderOfferManager.
 */
public final class OrderOfferManagerFactory implements Factory {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Supplies the GetActiveOrderObservableUseCase that the manager queries for the active order
     * behind each id. It is passed as the manager's seventh argument.
     */
    public final javax.inject.Provider<GetActiveOrderObservableUseCase> apiConfigProvider;
    public final javax.inject.Provider<DriverNotifier> navigatorProvider;
    public final javax.inject.Provider<EventSource> orderServiceProvider;
    /**
     * Supplies the RobotStatusManager whose robot type showNextOffer checks before polling the
     * queue.
     */
    public final javax.inject.Provider<RobotStatusManager> driverStateProvider;
    /**
     * Supplies the storage that holds the saved offer keys. Gson from the next provider turns that
     * set into JSON and back.
     */
    public final javax.inject.Provider<KeyValueStorage> preferencesProvider;
    public final javax.inject.Provider<Gson> gsonProvider;
    /**
     * Supplies the TokenApi whose observeActiveOrderId() starts the manager's first subscription.
     */
    public final javax.inject.Provider<TokenApi> activeOrderIdSourceProvider;
    /**
     * Supplies the clock that stamps each queued offer and later measures its age against the
     * five-minute limit.
     */
    public final javax.inject.Provider<TimeSource> clockProvider;
    public final javax.inject.Provider<ViewedOrdersFacade> resourcesProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    public final javax.inject.Provider<Tracker> orderRepositoryProvider;
    public final javax.inject.Provider<AppRestartChecker> restartPolicyProvider;
    public final javax.inject.Provider<OfferDelivery> offerDeliveryProvider;
    public final javax.inject.Provider<OfferReserver> offerReserverProvider;
    public final javax.inject.Provider<AppRestartListener> restartLoggerProvider;
    public final javax.inject.Provider<OrderCanceledLogger> offerTrackerProvider;

    /**
     * The parameter order follows OrderOfferManager's constructor, not the field order above.
     * Nothing is resolved here, so every value is fetched only when get() runs.
     */
    public OrderOfferManagerFactory(javax.inject.Provider<KeyValueStorage> preferencesProvider,
                                    javax.inject.Provider<Gson> gsonProvider,
                                    javax.inject.Provider<DriverNotifier> navigatorProvider,
                                    javax.inject.Provider<Context> contextProvider,
                                    javax.inject.Provider<RobotStatusManager> driverStateProvider,
                                    javax.inject.Provider<TokenApi> activeOrderIdSourceProvider,
                                    javax.inject.Provider<GetActiveOrderObservableUseCase> apiConfigProvider,
                                    javax.inject.Provider<EventSource> orderServiceProvider,
                                    javax.inject.Provider<TimeSource> clockProvider,
                                    javax.inject.Provider<ViewedOrdersFacade> resourcesProvider,
                                    javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                    javax.inject.Provider<Tracker> orderRepositoryProvider,
                                    javax.inject.Provider<AppRestartChecker> restartPolicyProvider,
                                    javax.inject.Provider<OfferDelivery> offerDeliveryProvider,
                                    javax.inject.Provider<OfferReserver> offerReserverProvider,
                                    javax.inject.Provider<AppRestartListener> restartLoggerProvider,
                                    javax.inject.Provider<OrderCanceledLogger> offerTrackerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.driverStateProvider = driverStateProvider;
        this.activeOrderIdSourceProvider = activeOrderIdSourceProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.clockProvider = clockProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.restartPolicyProvider = restartPolicyProvider;
        this.offerDeliveryProvider = offerDeliveryProvider;
        this.offerReserverProvider = offerReserverProvider;
        this.restartLoggerProvider = restartLoggerProvider;
        this.offerTrackerProvider = offerTrackerProvider;
    }

    /**
     * Each call resolves every provider again and constructs a new manager. Whether two managers
     * share dependencies depends on how those providers are scoped.
     */
    @Override
    public Object get() {
        return new OrderOfferManager(
                preferencesProvider.get(),
                gsonProvider.get(),
                navigatorProvider.get(),
                contextProvider.get(),
                driverStateProvider.get(),
                activeOrderIdSourceProvider.get(),
                apiConfigProvider.get(),
                orderServiceProvider.get(),
                clockProvider.get(),
                resourcesProvider.get(),
                schedulerProvider.get(),
                orderRepositoryProvider.get(),
                restartPolicyProvider.get(),
                offerDeliveryProvider.get(),
                offerReserverProvider.get(),
                restartLoggerProvider.get(),
                offerTrackerProvider.get()
        );
    }
}

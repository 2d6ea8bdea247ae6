/*
 * get() builds an object chosen by kind: a TrackerLocationControllerImpl (0), an
 * OrderOfferPresenter2 with a ResponseHandler set afterwards (1), or a RobotSelectorViewModel (any
 * other kind). The providers are bound purely by position. The Nth constructor argument is stored
 * in a fixed field, and that field feeds the Nth argument of whichever object is built. For kind
 * 2, for example, contextProvider supplies a SchedulerProvider.
 */
package app.tracker.handlers;

import android.content.Context;

import com.google.gson.Gson;

import app.orderoffer.OrderOfferPresenter2;
import app.request.OrderRepository;
import app.data.CounterSource;
import app.data.FlagStore;
import app.messaging.LocationFilter;
import app.catalog2.CatalogSource;
import app.features4.FeatureFlags;
import app.robot.control.CommandHandler;
import app.robot.control.RobotStateSource;
import robot.queue.PortQueueUseCase;
import robot.support.SupportLogger;
import app.blocking4.BlockingFlagSupplier;
import driver.contracts.ChangeRequestFactory;
import driver.logging.EventLogger;
import driver.session.ActionLogger;
import driver.session.OrderOfferManager;
import driver.session.ResponseHandler;
import analytics4.Tracker;
import app.events.DriverNotifier;
import preferences.AppPreferences;
import location.LocationProvider2;
import orderflow.OfferReserver;
import robot.repository.RobotAddressRepository;
import robot.repository.ChatSource;
import robots.selector.RobotSelectorViewModel;
import robot2.RobotDependencies;
import schedulers.SchedulerProvider;
import tracking.log.TrackerProblemLogger;
import account.AccountRepository;
import javax.inject.Provider;

/**
 * Builds one of three objects, selected by {@code kind}, from the same twelve providers.
 */
public final class ServiceFactory implements fj.d_2 {
    /**
     * Like every Provider field here, the type it must supply depends on kind. get casts each
     * result, so a provider of the wrong type fails with ClassCastException only when get runs.
     */
    public final Provider contextProvider;
    public final Provider driverProvider;
    public final Provider eventBusProvider;
    /**
     * Kinds 0 and 1 have their own branches in get. Every other value builds a
     * RobotSelectorViewModel.
     */
    public final int kind;
    public final Provider locationSourceProvider;
    public final Provider loggerProvider;
    public final Provider orderProvider;
    public final Provider primaryLocationProvider;
    public final Provider sessionProvider;
    public final Provider secondaryLocationProvider;
    public final Provider storageProvider;
    public final Provider trackerProvider;
    public final Provider trackerRepoProvider;

    /**
     * All three kind branches store provider through provider12 into the same fields in the same
     * order. A change to one branch alone would make the kinds bind providers differently.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 2) {
                this.contextProvider = provider;
                this.storageProvider = provider2;
                this.sessionProvider = provider3;
                this.loggerProvider = provider4;
                this.eventBusProvider = provider5;
                this.trackerRepoProvider = provider6;
                this.trackerProvider = provider7;
                this.locationSourceProvider = provider8;
                this.primaryLocationProvider = provider9;
                this.secondaryLocationProvider = provider10;
                this.orderProvider = provider11;
                this.driverProvider = provider12;
                return;
            }
            this.contextProvider = provider;
            this.storageProvider = provider2;
            this.sessionProvider = provider3;
            this.loggerProvider = provider4;
            this.eventBusProvider = provider5;
            this.trackerRepoProvider = provider6;
            this.trackerProvider = provider7;
            this.locationSourceProvider = provider8;
            this.primaryLocationProvider = provider9;
            this.secondaryLocationProvider = provider10;
            this.orderProvider = provider11;
            this.driverProvider = provider12;
            return;
        }
        this.contextProvider = provider;
        this.storageProvider = provider2;
        this.sessionProvider = provider3;
        this.loggerProvider = provider4;
        this.eventBusProvider = provider5;
        this.trackerRepoProvider = provider6;
        this.trackerProvider = provider7;
        this.locationSourceProvider = provider8;
        this.primaryLocationProvider = provider9;
        this.secondaryLocationProvider = provider10;
        this.orderProvider = provider11;
        this.driverProvider = provider12;
    }

    /**
     * Used by kind 1. It passes its eleven arguments to the OrderOfferPresenter2 constructor in
     * the same order.
     */
    public static OrderOfferPresenter2 create(Context context, Tracker tracker, OrderOfferManager orderOfferManager, OrderRepository orderRepository, SchedulerProvider schedulerProvider, DriverNotifier driverNotifier, Gson gson, ActionLogger actionLogger, OfferReserver offerReserver, FeatureFlags featureFlags, AppPreferences preferenceStorage) {
        return new OrderOfferPresenter2(context, tracker, orderOfferManager, orderRepository, schedulerProvider, driverNotifier, gson, actionLogger, offerReserver, featureFlags, preferenceStorage);
    }

    @Override
    public Object get() {
        // Each call invokes every provider's get() again, so whether a fresh or a shared
        // dependency arrives depends on that provider.
        switch (this.kind) {
            case 0:
                // Kind 0 takes storageProvider as the SchedulerProvider and eventBusProvider as
                // the TrackerProblemLogger. Only argument order binds each provider to its role.
                return new TrackerLocationControllerImpl((Context) this.contextProvider.get(), (SchedulerProvider) this.storageProvider.get(), (CounterSource) this.sessionProvider.get(), (EventLogger) this.loggerProvider.get(), (TrackerProblemLogger) this.eventBusProvider.get(), (FlagStore) this.trackerRepoProvider.get(), (CatalogSource) this.trackerProvider.get(), (LocationProvider2) this.locationSourceProvider.get(), (LocationFilter) this.primaryLocationProvider.get(), (LocationFilter) this.secondaryLocationProvider.get(), (FeatureFlags) this.orderProvider.get(), (AccountRepository) this.driverProvider.get());
            case 1:
                OrderOfferPresenter2 create = create((Context) this.contextProvider.get(), (Tracker) this.storageProvider.get(), (OrderOfferManager) this.sessionProvider.get(), (OrderRepository) this.loggerProvider.get(), (SchedulerProvider) this.eventBusProvider.get(), (DriverNotifier) this.trackerRepoProvider.get(), (Gson) this.trackerProvider.get(), (ActionLogger) this.locationSourceProvider.get(), (OfferReserver) this.primaryLocationProvider.get(), (FeatureFlags) this.secondaryLocationProvider.get(), (AppPreferences) this.orderProvider.get());
                // responseManager is assigned only after the constructor returns. It comes from
                // the twelfth provider, which kind 1 uses for nothing else.
                create.responseManager = (ResponseHandler) this.driverProvider.get();
                return create;
            default:
                // For kind 2 and any other value, contextProvider supplies the SchedulerProvider
                // and orderProvider supplies the Tracker.
                return new RobotSelectorViewModel((SchedulerProvider) this.contextProvider.get(), (RobotStateSource) this.storageProvider.get(), (CommandHandler) this.sessionProvider.get(), (RobotDependencies) this.loggerProvider.get(), (RobotAddressRepository) this.eventBusProvider.get(), (PortQueueUseCase) this.trackerRepoProvider.get(), (SupportLogger) this.trackerProvider.get(), (BlockingFlagSupplier) this.locationSourceProvider.get(), (ChangeRequestFactory) this.primaryLocationProvider.get(), (FeatureFlags) this.secondaryLocationProvider.get(), (Tracker) this.orderProvider.get(), (ChatSource) this.driverProvider.get());
        }
    }
}

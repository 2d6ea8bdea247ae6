/*
 * Builds the DriverNotifier as a Dagger Factory. The constructor stores one Provider per
 * dependency, and each get resolves them one by one and hands them to a new DriverNotifier. One
 * provider is resolved but its value is dropped. The session manager is passed on as an unresolved
 * Provider. As a result, 24 providers yield 23 constructor arguments.
 */
package app.events;

import android.content.Context;

import app.features4.FeatureFlags;
import app.imageloading.ImageLoader;
import app.lifecycle.ActivityGate;
import app.offers.feed.OfferAcceptor;
import app.offers.feed.OfferSuppressionFeed;
import app.offers.feed.OrderOfferFeed;
import app.settings.AppSettings;
import app.contract.Requester;
import app.blocking4.BlockingDataConsumer;
import app.orderoffer.log.OrderOfferLogger;
import app.restart.AppRestartDataSource;
import screen.TokenProvider;
import schedulers.SchedulerProvider;
import driver.session.DriverSessionManager;
import driver.session.StateController;
import driver.session.StringSetCache;
import api.contract.SortedParamsBuilder;
import loyalty2.DormeTixHeaderMapper;
import trips.TripSource;
import orderflow.DriveUpNavigator;
import orderflow.OfferReserver;
import orderflow.RouteProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<DriverNotifier> {
    /**
     * Field names do not match what the fields supply, so go by each generic type. For example,
     * imageLoaderProvider supplies the BlockingDataConsumer and driverStateRepositoryProvider
     * supplies the ImageLoader.
     */
    public final Provider<AppSettings> confProvider;
    public final Provider<SchedulerProvider> configProvider;
    public final Provider<ActivityGate> configProvider2;
    public final Provider<Context> contextProvider;
    /**
     * Supplies the StateController that is passed to the notifier as its session data.
     */
    public final Provider<StateController> credentialsStoreProvider;
    public final Provider<ImageLoader> driverStateRepositoryProvider;
    public final Provider<FeatureFlags> dshHelperProvider;
    /**
     * Supplies the OfferReserver.
     */
    public final Provider<OfferReserver> featureFeedbackServiceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<BlockingDataConsumer> imageLoaderProvider;
    public final Provider<DormeTixHeaderMapper> mMapperProvider;
    /**
     * Supplies the TripSource.
     */
    public final Provider<TripSource> metricaLoggingServiceProvider;
    /**
     * Supplies the OrderOfferFeed that is passed as the offer feed.
     */
    public final Provider<OrderOfferFeed> notifierProvider;
    public final Provider<OrderOfferLogger> offerLoggerProvider;
    /**
     * Supplies the DriveUpNavigator that is passed as the offer state store.
     */
    public final Provider<DriveUpNavigator> offerStoreProvider;
    public final Provider<RouteProvider> offerSubscriberProvider;
    /**
     * Supplies the OfferAcceptor, the one value get resolves and then drops.
     */
    public final Provider<OfferAcceptor> offersRepositoryProvider;
    public final Provider<DriverSessionManager> repositoryProvider;
    public final Provider<AppRestartDataSource> restartControllerProvider;
    public final Provider<StringSetCache> sessionProvider;
    public final Provider<Requester> sharedPrefsProvider;
    /**
     * Supplies the TokenProvider that is passed as the screen handle.
     */
    public final Provider<TokenProvider> taskProvider;
    public final Provider<OfferSuppressionFeed> timersStoreProvider;
    public final Provider<SortedParamsBuilder> workerProvider;

    /**
     * Parameters come in the order get resolves them. That order is DriverNotifier's argument
     * order with the OfferAcceptor inserted after the StringSetCache. All 24 generic types differ,
     * so passing a provider in the wrong position fails to compile.
     */
    public ComponentFactory(Provider<Context> contextProvider, Provider<ActivityGate> configProvider2, Provider<RouteProvider> offerSubscriberProvider, Provider<DriverSessionManager> repositoryProvider, Provider<StringSetCache> sessionProvider, Provider<OfferAcceptor> offersRepositoryProvider, Provider<OfferSuppressionFeed> timersStoreProvider, Provider<StateController> credentialsStoreProvider, Provider<Gson> gsonProvider, Provider<AppSettings> confProvider, Provider<ImageLoader> driverStateRepositoryProvider, Provider<FeatureFlags> dshHelperProvider, Provider<TripSource> metricaLoggingServiceProvider, Provider<OrderOfferFeed> notifierProvider, Provider<SchedulerProvider> configProvider, Provider<OfferReserver> featureFeedbackServiceProvider, Provider<BlockingDataConsumer> imageLoaderProvider, Provider<Requester> sharedPrefsProvider, Provider<AppRestartDataSource> restartControllerProvider, Provider<OrderOfferLogger> offerLoggerProvider, Provider<DriveUpNavigator> offerStoreProvider, Provider<TokenProvider> taskProvider, Provider<DormeTixHeaderMapper> mMapperProvider, Provider<SortedParamsBuilder> workerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider2 = configProvider2;
        this.offerSubscriberProvider = offerSubscriberProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.offersRepositoryProvider = offersRepositoryProvider;
        this.timersStoreProvider = timersStoreProvider;
        this.credentialsStoreProvider = credentialsStoreProvider;
        this.gsonProvider = gsonProvider;
        this.confProvider = confProvider;
        this.driverStateRepositoryProvider = driverStateRepositoryProvider;
        this.dshHelperProvider = dshHelperProvider;
        this.metricaLoggingServiceProvider = metricaLoggingServiceProvider;
        this.notifierProvider = notifierProvider;
        this.configProvider = configProvider;
        this.featureFeedbackServiceProvider = featureFeedbackServiceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.restartControllerProvider = restartControllerProvider;
        this.offerLoggerProvider = offerLoggerProvider;
        this.offerStoreProvider = offerStoreProvider;
        this.taskProvider = taskProvider;
        this.mMapperProvider = mMapperProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public DriverNotifier get() {
        // Every provider is resolved on every call, in constructor order, so any work or failure
        // inside a provider happens before the notifier exists.
        Context context = this.contextProvider.get();
        ActivityGate activityGate = this.configProvider2.get();
        RouteProvider routeProvider = this.offerSubscriberProvider.get();
        // The Provider itself is passed on, not its value. The DriverSessionManager is therefore
        // resolved only when the notifier calls get, which may happen later or more than once.
        Provider<DriverSessionManager> repositoryProvider = this.repositoryProvider;
        StringSetCache stringSetCache = this.sessionProvider.get();
        // Resolved, but not passed to the notifier.
        this.offersRepositoryProvider.get();
        OfferSuppressionFeed offerEventFeed = this.timersStoreProvider.get();
        StateController driverSessionData = this.credentialsStoreProvider.get();
        Gson gson = this.gsonProvider.get();
        AppSettings appSettings = this.confProvider.get();
        ImageLoader imageLoader = this.driverStateRepositoryProvider.get();
        FeatureFlags featureFlags = this.dshHelperProvider.get();
        TripSource tripSource = this.metricaLoggingServiceProvider.get();
        OrderOfferFeed offerFeed = this.notifierProvider.get();
        SchedulerProvider schedulerProvider = this.configProvider.get();
        OfferReserver offerReserver = this.featureFeedbackServiceProvider.get();
        BlockingDataConsumer blockingDataConsumer = this.imageLoaderProvider.get();
        Requester requester = this.sharedPrefsProvider.get();
        AppRestartDataSource appRestartDataSource = this.restartControllerProvider.get();
        OrderOfferLogger orderOfferLogger = this.offerLoggerProvider.get();
        DriveUpNavigator offerStateStore = this.offerStoreProvider.get();
        TokenProvider screenHandle = this.taskProvider.get();
        DormeTixHeaderMapper dormeTixHeaderMapper = this.mMapperProvider.get();
        SortedParamsBuilder sortedParamsBuilder = this.workerProvider.get();
        // Each call constructs a new DriverNotifier; nothing here caches it.
        return new DriverNotifier(context, activityGate, routeProvider, repositoryProvider, stringSetCache, offerEventFeed, driverSessionData, gson, appSettings, imageLoader, featureFlags, tripSource, offerFeed, schedulerProvider, offerReserver, blockingDataConsumer, requester, appRestartDataSource, orderOfferLogger, offerStateStore, screenHandle, dormeTixHeaderMapper, sortedParamsBuilder);
    }
}

/*
 * Serves either a location tracker or a linked chain of route handlers, chosen by switchId. For 0
 * and 1, get() delegates to provideTrackerManager(), which switches on switchId again and builds a
 * LocationTracker over a new SocketClient. For any other value, get() pulls six handlers from six
 * of the providers and links them through their next fields. The typed providers are reused for
 * the chain: each result is cast to a handler type instead of the declared one. The seven-argument
 * constructor fixes switchId to 2, so get() on such an instance yields the chain.
 */
package app.di23;

import app.messaging.LocationFilter;
import app.mapcontrols.di.InstallationAwareRouteHandler;
import app.mapcontrols.di.ManyAddressesRouteHandler;
import app.mapcontrols.di.RouteHandler;
import app.mapcontrols.di.SingleAddressRouteHandler;
import app.mapcontrols.di.RiderRouteHandler;
import app.mapcontrols.di.AlternativeAppsRouteHandler;
import app.mapcontrols.di.NavigatorRouteHandler;
import app.data.CounterSource;
import app.data.TimeSource;
import schedulers.SchedulerProvider;
import app.events.di.SocketConnection;
import app.runtime.dispatch.LocationTracker;
import app.runtime.dispatch.SocketClient;
import tracking.log.TrackerProblemLogger;
import app.settings2.SettingsUrls;

import java.util.Objects;

import javax.inject.Provider;

public final class NavigatorChainFactory implements fj.d_2 {

    /**
     * Declared as Object but cast back in every branch to the constructors' parameter type. Its
     * only use is the Objects.requireNonNull check.
     */
    public final Object module;

    public final Provider<SocketConnection> socketProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<SettingsUrls> urlConfigProvider;

    public final Provider<TimeSource> syncedTimeProvider;

    public final Provider<CounterSource> robotValueProvider;

    public final Provider<TrackerProblemLogger> loggerProvider;

    // Several factories share this class; switchId selects the one get() serves.
    public final int switchId;

    @Override
    public final Object get() {
        // Cases 0 and 1 reach the same call. provideTrackerManager() then picks its own branch
        // from switchId: 0 goes to its case 0 and 1 goes to its default.
        switch (switchId) {
            case 0 :
                return provideTrackerManager();
            case 1 :
                return provideTrackerManager();
            // Provider roles in the chain: socketProvider gives the installation-aware handler,
            // schedulerProvider the alternative-apps one, urlConfigProvider the navigator one,
            // syncedTimeProvider the many-addresses one, robotValueProvider the single-address one
            // and loggerProvider the rider one. A value of another type throws ClassCastException.
            default : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                RouteHandler defaultNavigatorChainElement = (InstallationAwareRouteHandler) (Object) socketProvider.get();
                RouteHandler transitionsChainElement = (AlternativeAppsRouteHandler) (Object) schedulerProvider.get();
                RouteHandler withoutAddressElement = (NavigatorRouteHandler) (Object) urlConfigProvider.get();
                RouteHandler manyAddressesChainElement = (ManyAddressesRouteHandler) (Object) syncedTimeProvider.get();
                SingleAddressRouteHandler oneAddressChainElement = (SingleAddressRouteHandler) (Object) robotValueProvider.get();
                RouteHandler routeToCustomerChainElement = (RiderRouteHandler) (Object) loggerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(defaultNavigatorChainElement, "defaultNavigatorChainElement");
                wk.j_2.e(transitionsChainElement, "yandexTransitionsChainElement");
                wk.j_2.e(withoutAddressElement, "withoutAddressElement");
                wk.j_2.e(manyAddressesChainElement, "manyAddressesChainElement");
                wk.j_2.e(oneAddressChainElement, "oneAddressChainElement");
                wk.j_2.e(routeToCustomerChainElement, "routeToCustomerChainElement");
                // The links give the walk order default, without-address, transitions,
                // route-to-customer, many-addresses, one-address. For example, four next hops from
                // defaultNavigatorChainElement reach manyAddressesChainElement. The last element's
                // next is not set here, and the links are written onto the objects the providers
                // returned.
                defaultNavigatorChainElement.next = withoutAddressElement;
                withoutAddressElement.next = transitionsChainElement;
                transitionsChainElement.next = routeToCustomerChainElement;
                routeToCustomerChainElement.next = manyAddressesChainElement;
                manyAddressesChainElement.next = oneAddressChainElement;
                // Only the head is returned, so callers reach the other handlers through next.
                return defaultNavigatorChainElement;
            }
        }
    }

    /**
     * Builds a LocationTracker from the URL settings, synced time, the counter source and the
     * problem logger, plus a new SocketClient over the connection and base schedulers. Each call
     * creates a fresh tracker and a fresh client.
     */
    public LocationFilter provideTrackerManager() {
        switch (switchId) {
            case 0 : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                SocketConnection connection = socketProvider.get();
                SchedulerProvider baseSchedulerProvider = schedulerProvider.get();
                SettingsUrls getUrlConfigUseCase = urlConfigProvider.get();
                TimeSource syncedTimeRepository = syncedTimeProvider.get();
                CounterSource robotAutogetValueRepository = robotValueProvider.get();
                TrackerProblemLogger trackerWsManagerLogger = loggerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(connection, "socket");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                wk.j_2.e(getUrlConfigUseCase, "getUrlConfigUseCase");
                wk.j_2.e(syncedTimeRepository, "syncedTimeRepository");
                wk.j_2.e(robotAutogetValueRepository, "robotAutogetValueRepository");
                wk.j_2.e(trackerWsManagerLogger, "trackerWsManagerLogger");
                return new LocationTracker(getUrlConfigUseCase, syncedTimeRepository, robotAutogetValueRepository, trackerWsManagerLogger, new SocketClient(connection, baseSchedulerProvider));
            }
            // Reached from get() when switchId is 1; a direct call with any value other than 0
            // also lands here. It builds the tracker from the same providers in the same way as
            // case 0.
            default : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                SocketConnection connection = socketProvider.get();
                SchedulerProvider baseSchedulerProvider = schedulerProvider.get();
                SettingsUrls getUrlConfigUseCase = urlConfigProvider.get();
                TimeSource syncedTimeRepository = syncedTimeProvider.get();
                CounterSource robotAutogetValueRepository = robotValueProvider.get();
                TrackerProblemLogger trackerWsManagerLogger = loggerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(connection, "socket");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                wk.j_2.e(getUrlConfigUseCase, "getUrlConfigUseCase");
                wk.j_2.e(syncedTimeRepository, "syncedTimeRepository");
                wk.j_2.e(robotAutogetValueRepository, "robotAutogetValueRepository");
                wk.j_2.e(trackerWsManagerLogger, "trackerWsManagerLogger");
                return new LocationTracker(getUrlConfigUseCase, syncedTimeRepository, robotAutogetValueRepository, trackerWsManagerLogger, new SocketClient(connection, baseSchedulerProvider));
            }
        }
    }

    public NavigatorChainFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider schedulerProvider, Provider urlConfigProvider, Provider syncedTimeProvider, Provider robotValueProvider, Provider loggerProvider) {
        // This overload takes no switchId and fixes it to 2, which get() sends to its default
        // branch, the route chain.
        this.switchId = 2;
        this.module = module;
        this.socketProvider = socketProvider;
        this.schedulerProvider = schedulerProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.syncedTimeProvider = syncedTimeProvider;
        this.robotValueProvider = robotValueProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * With switchId 0 or 1, get() returns a LocationTracker; any other value returns the route
     * chain. The providers passed in must match that choice.
     */
    public NavigatorChainFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider schedulerProvider, Provider urlConfigProvider, Provider syncedTimeProvider, Provider robotValueProvider, Provider loggerProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.socketProvider = socketProvider;
        this.schedulerProvider = schedulerProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.syncedTimeProvider = syncedTimeProvider;
        this.robotValueProvider = robotValueProvider;
        this.loggerProvider = loggerProvider;
    }

}

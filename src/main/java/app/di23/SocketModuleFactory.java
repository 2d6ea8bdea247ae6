/*
 * Wires socket-based services from five untyped providers whose meaning shifts with switchId.
 * Cases 0 and 3 each wrap the connection and a scheduler source in a new SocketClient and hand it
 * to the service they build. Cases 1 and 2 go through provideSocket(), which switches on switchId
 * again to choose the reconnect policy. The default branch links route handlers into a chain and
 * returns its head. The six-argument constructor fixes switchId to 4, the chain; the
 * seven-argument one takes switchId from the caller.
 */
package app.di23;

import analytics.Analytics;
import app.ui.texts.LocalizedTexts;
import com.google.gson.Gson;
import app.mapcontrols.di.InstallationAwareRouteHandler;
import app.mapcontrols.di.ManyAddressesRouteHandler;
import app.mapcontrols.di.RouteHandler;
import app.mapcontrols.di.SingleAddressRouteHandler;
import app.mapcontrols.di.RiderRouteHandler;
import app.mapcontrols.di.NavigatorRouteHandler;
import schedulers.SchedulerProvider;
import app.events.di.ReconnectPolicy;
import app.events.di.SocketConnection;
import app.events.di.SocketLogger;
import app.events.di.WebSocketConnection;
import app.runtime.dispatch.SocketClient;
import app.runtime.dispatch.GeoSearchSocket;
import app.runtime.dispatch.OrderLocationSubscriber;
import driver.logging.EventLogger;
import app.settings2.SettingsUrls;
import app.auth2.AuthDataSource;
import app.websocket.WebSocketFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Five switchId values share one get(): 0 builds the geo search socket (GeoSearchSocket), 1 and 2 build a
 * WebSocketConnection through provideSocket(), 3 builds the tracker locator (OrderLocationSubscriber), and any other
 * value builds the navigator chain. The providers are typed for case 0. Other cases cast the
 * results, so each provider must yield the type its case casts to, or get() throws
 * ClassCastException.
 */
public final class SocketModuleFactory implements fj.d_2 {

    /**
     * Stored as Object and cast back in each branch. Its only use is the null check.
     */
    public final Object module;

    public final Provider socketProvider;

    public final Provider userIdInteractorProvider;

    public final Provider urlConfigProvider;

    public final Provider analyticsProvider;

    public final Provider schedulerProvider;

    // Several factories share this class; switchId selects the one get() serves.
    public final int switchId;

    @Override
    public final Object get() {
        switch (switchId) {
            // Provider roles here: connection, AuthDataSource, URL settings, Analytics and base
            // schedulers.
            case 0 : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                SocketConnection connection = (SocketConnection) socketProvider.get();
                AuthDataSource getUserIdInteractor = (AuthDataSource) userIdInteractorProvider.get();
                SettingsUrls getUrlConfigUseCase = (SettingsUrls) urlConfigProvider.get();
                Analytics analytics = (Analytics) analyticsProvider.get();
                SchedulerProvider baseSchedulerProvider = (SchedulerProvider) schedulerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(connection, "socket");
                wk.j_2.e(getUserIdInteractor, "getUserIdInteractor");
                wk.j_2.e(getUrlConfigUseCase, "getUrlConfigUseCase");
                wk.j_2.e(analytics, "analytics");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                // Each get() makes a new SocketClient, so services built by separate calls do not
                // share one.
                SocketClient socketClient = new SocketClient(connection, baseSchedulerProvider);
                // GeoSearchSocket takes the client first and the user-id source last, an order
                // unlike the fetch order.
                return new GeoSearchSocket(socketClient, getUrlConfigUseCase, analytics, getUserIdInteractor);
            }
            case 1 :
                return provideSocket();
            case 2 :
                return provideSocket();
            // Roles shift from case 0: userIdInteractorProvider now yields base schedulers,
            // analyticsProvider an EventLogger and schedulerProvider Gson.
            case 3 : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                SocketConnection connection = (SocketConnection) socketProvider.get();
                SchedulerProvider baseSchedulerProvider = (SchedulerProvider) userIdInteractorProvider.get();
                SettingsUrls getUrlConfigUseCase = (SettingsUrls) urlConfigProvider.get();
                EventLogger supportLogRepository = (EventLogger) analyticsProvider.get();
                Gson gson = (Gson) schedulerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(connection, "socket");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                wk.j_2.e(getUrlConfigUseCase, "getUrlConfigUseCase");
                wk.j_2.e(supportLogRepository, "supportLogRepository");
                wk.j_2.e(gson, "gson");
                SocketClient socketClient = new SocketClient(connection, baseSchedulerProvider);
                // OrderLocationSubscriber takes the URL settings, Gson, the logger and the new
                // client, in that order.
                return new OrderLocationSubscriber(getUrlConfigUseCase, gson, supportLogRepository, socketClient);
            }
            // Reached for switchId 4 and for any other unlisted value, such as 5 or -1. Roles:
            // socketProvider gives the installation-aware handler, userIdInteractorProvider the
            // navigator one, urlConfigProvider the many-addresses one, analyticsProvider the
            // single-address one and schedulerProvider the rider one.
            default : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                RouteHandler defaultNavigatorChainElement = (InstallationAwareRouteHandler) (Object) socketProvider.get();
                RouteHandler withoutAddressElement = (NavigatorRouteHandler) (Object) userIdInteractorProvider.get();
                RouteHandler manyAddressesChainElement = (ManyAddressesRouteHandler) (Object) urlConfigProvider.get();
                SingleAddressRouteHandler oneAddressChainElement = (SingleAddressRouteHandler) (Object) analyticsProvider.get();
                RouteHandler routeToCustomerChainElement = (RiderRouteHandler) (Object) schedulerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(defaultNavigatorChainElement, "defaultNavigatorChainElement");
                wk.j_2.e(withoutAddressElement, "withoutAddressElement");
                wk.j_2.e(manyAddressesChainElement, "manyAddressesChainElement");
                wk.j_2.e(oneAddressChainElement, "oneAddressChainElement");
                wk.j_2.e(routeToCustomerChainElement, "routeToCustomerChainElement");
                // The walk order is default, without-address, route-to-customer, many-addresses,
                // one-address. Unlike NavigatorChainFactory, no transitions handler sits between
                // without-address and route-to-customer. The last element's next stays as the
                // provider left it.
                defaultNavigatorChainElement.next = withoutAddressElement;
                withoutAddressElement.next = routeToCustomerChainElement;
                routeToCustomerChainElement.next = manyAddressesChainElement;
                manyAddressesChainElement.next = oneAddressChainElement;
                return defaultNavigatorChainElement;
            }
        }
    }

    /**
     * Builds a WebSocketConnection from the five providers. switchId 1 gets a NoReconnect policy
     * and any other value gets a new RandomBackoff. The two branches also swap the last two roles:
     * for 1, analyticsProvider gives the String and schedulerProvider the logger; elsewhere it is
     * the reverse.
     */
    public SocketConnection provideSocket() {
        switch (switchId) {
            case 1 : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                WebSocketFactory webSocketFactory = (WebSocketFactory) socketProvider.get();
                SchedulerProvider baseSchedulerProvider = (SchedulerProvider) userIdInteractorProvider.get();
                LocalizedTexts authDataRepository = (LocalizedTexts) urlConfigProvider.get();
                // Unlike the other arguments, str is not passed through wk.j_2.e before use.
                String str = (String) (Object) analyticsProvider.get();
                SocketLogger webSocketEventLogger = (SocketLogger) schedulerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(webSocketFactory, "webSocketFactory");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                wk.j_2.e(authDataRepository, "authDataRepository");
                wk.j_2.e(webSocketEventLogger, "webSocketEventLogger");
                // NoReconnect.INSTANCE is one static object passed to every such connection, while
                // the default branch creates a new RandomBackoff for each connection.
                return new WebSocketConnection(webSocketFactory, ReconnectPolicy.NoReconnect.INSTANCE, authDataRepository, str, baseSchedulerProvider, webSocketEventLogger);
            }
            // Reached from get() when switchId is 2; a direct call with any value other than 1
            // also takes this branch.
            default : {
                com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
                WebSocketFactory webSocketFactory = (WebSocketFactory) socketProvider.get();
                SchedulerProvider baseSchedulerProvider = (SchedulerProvider) userIdInteractorProvider.get();
                LocalizedTexts authDataRepository = (LocalizedTexts) urlConfigProvider.get();
                SocketLogger webSocketEventLogger = (SocketLogger) analyticsProvider.get();
                String str = (String) (Object) schedulerProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(webSocketFactory, "webSocketFactory");
                wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
                wk.j_2.e(authDataRepository, "authDataRepository");
                wk.j_2.e(webSocketEventLogger, "webSocketEventLogger");
                return new WebSocketConnection(webSocketFactory, new ReconnectPolicy.RandomBackoff(), authDataRepository, str, baseSchedulerProvider, webSocketEventLogger);
            }
        }
    }

    public SocketModuleFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider userIdInteractorProvider, Provider urlConfigProvider, Provider analyticsProvider, Provider schedulerProvider) {
        // Fixes switchId to 4, which get() sends to the default branch, so this overload yields
        // the route chain.
        this.switchId = 4;
        this.module = module;
        this.socketProvider = socketProvider;
        this.userIdInteractorProvider = userIdInteractorProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public SocketModuleFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider userIdInteractorProvider, Provider urlConfigProvider, Provider analyticsProvider, Provider schedulerProvider, int switchId) {
        // The providers must be filled with the types the chosen case casts to. For example,
        // switchId 3 needs userIdInteractorProvider to yield a SchedulerProvider.
        this.switchId = switchId;
        this.module = module;
        this.socketProvider = socketProvider;
        this.userIdInteractorProvider = userIdInteractorProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

}

/*
 * Builds the permission-flow objects of the order area from an AppComponent. Nothing is cached:
 * each provide method builds new instances on every call. Dependencies are pulled from the
 * component, and a null from any of them ends the call with NullPointerException. The public
 * getters hand out these objects under interface types. Because provideOrderModule itself calls
 * provideRouterModule and calls provideNetworkModule twice, one getOrderFlow call builds two
 * separate PermissionCheckers: one passed directly and one held inside the PermissionRequester.
 */
package app.di10;

import android.content.Context;

import app.action.ActionHandler;
import app.analytics5.EventSink;
import app.environment.AppEnvironment;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.model.OrderModel;
import app.permission.flow.PermissionFlowHandler;
import app.permission3.LocationPermissionHandler;
import app.permission3.PermissionChecker;
import app.permission3.PermissionRequester;
import app.permissions.PendingPermissionRegistry;
import app.util.compat.MultiTypeHolder;
import app.state.UiStateStore;

import display.DisplayState;

import driver.contracts.ChangeRequestFactory;
import driver.contracts.RequestFactory;
import driver.contracts.StringPredicate;

import lifecycle.DraftStore;

import permissions.NotificationPermissionChecker;

import schedulers.SchedulerProvider;

import sheets.BottomSheetManager;

import java.util.Objects;

public final class CoreComponentBuilder extends BaseModule {

    public final AppComponent component;

    public CoreComponentBuilder(AppComponent component, Context context) {
        this.component = component;
    }

    @Override
    public StringPredicate getOrderDependencies() {
        // Returns a new PermissionChecker seen as a StringPredicate.
        return provideRouterModule();
    }

    @Override
    public RequestFactory getOrderFlow() {
        PermissionRequester provideOrderModule = provideOrderModule();
        PermissionChecker provideRouterModule = provideRouterModule();
        FeatureFlags locationSource = component.getLocationSource();
        Objects.requireNonNull(locationSource, "Cannot return null from a non-@Nullable component method");
        UiStateStore preferences = component.getLocationPermissionStore();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        // The requester and checker passed here come from separate calls, so they do not share the
        // checker held inside the requester.
        return new LocationPermissionHandler(provideOrderModule, provideRouterModule, locationSource, preferences);
    }

    @Override
    public OrderModel getOrderStore() {
        // Builds a fresh checker and a fresh requester for every call; nothing is shared with
        // getOrderFlow.
        return new NotificationPermissionChecker(provideRouterModule(), provideOrderModule());
    }

    @Override
    public ChangeRequestFactory getOrderRouter() {
        // Returns a new PermissionRequester seen as a ChangeRequestFactory.
        return provideOrderModule();
    }

    /**
     * Called separately by several getters, so getOrderDependencies, getOrderFlow and
     * getOrderStore each hold their own PermissionChecker.
     */
    public final PermissionChecker provideRouterModule() {
        AppEnvironment analytics = component.getEnvironment();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        return new PermissionChecker(analytics);
    }

    public final PermissionFlowHandler provideNetworkModule() {
        UiStateStore preferences = component.getLocationPermissionStore();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        CombinedListener timer = component.getNavigation();
        Objects.requireNonNull(timer, "Cannot return null from a non-@Nullable component method");
        // Each call gets its own PendingPermissionRegistry, so two handlers never share one.
        PendingPermissionRegistry pendingPermissionRegistry = new PendingPermissionRegistry();
        return new PermissionFlowHandler(preferences, timer, pendingPermissionRegistry);
    }

    public final PermissionRequester provideOrderModule() {
        // provideNetworkModule is called twice, so DisplayState and BottomSheetManager each get a
        // different PermissionFlowHandler; with the registry made below, one call creates three
        // PendingPermissionRegistry objects.
        PermissionFlowHandler provideNetworkModule = provideNetworkModule();
        PendingPermissionRegistry pendingPermissionRegistry = new PendingPermissionRegistry();
        DraftStore routeProvider = component.getPermissionRequests();
        Objects.requireNonNull(routeProvider, "Cannot return null from a non-@Nullable component method");
        DisplayState displayState = new DisplayState(provideNetworkModule, pendingPermissionRegistry, routeProvider);
        PermissionFlowHandler provideNetworkModule2 = provideNetworkModule();
        BottomSheetManager bottomSheetManager = new BottomSheetManager(provideNetworkModule2);
        PermissionChecker provideRouterModule = provideRouterModule();
        UiStateStore preferences = component.getLocationPermissionStore();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        MultiTypeHolder runtimePermissionsManager = new MultiTypeHolder(preferences);
        SchedulerProvider storage = component.getSchedulers();
        Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable component method");
        // getPermissionRequests is fetched again and null-checked on its own; this second result,
        // not the one given to DisplayState, goes to the requester.
        DraftStore routeProvider2 = component.getPermissionRequests();
        Objects.requireNonNull(routeProvider2, "Cannot return null from a non-@Nullable component method");
        EventSink eventSink = component.getRouteController();
        Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
        return new PermissionRequester(displayState, bottomSheetManager, provideRouterModule, runtimePermissionsManager, storage, routeProvider2, eventSink);
    }

    public ActionHandler provideDispatcherHolder() {
        // Returns a new PermissionFlowHandler, with its own registry, seen as an ActionHandler.
        return provideNetworkModule();
    }
}

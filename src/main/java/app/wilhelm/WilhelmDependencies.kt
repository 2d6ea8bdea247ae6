package app.wilhelm

import analytics4.Tracker
import api.contract.ObservableStringStore
import app.activeorder.ActiveOrderRouter
import app.callbacks.ValueProvider
import app.callbacks3.FragmentCallback
import app.callbacks3.FragmentIndexCallback
import app.di16.OrderItemBinder
import app.features4.FeatureFlags
import app.fragmentcallback.ActivityFragmentCallback
import app.init.ContextInitializer
import app.intent.IntentLauncher
import app.permission.PermissionRequester
import app.screen2.ScreenPresenter
import app.sheet.BottomSheetLauncher
import app.urls.UrlResolver
import error.handling.ActivityRequester
import galnetix.ActivityGalneTix
import galnetix.ActivityTitledGalneTix
import map.geometry.MapChangeListener
import map.geometry.MapRouteController
import navigation.Navigator
import navigator.option.NavigatorOption
import orderflow.RouteProvider
import schedulers.SchedulerProvider

/**
 * What the main screen's component (WilhelmComponent) takes from the application's graph: the
 * activity's collaborators, and what its ActiveOrderViewModel is built with.
 */
interface WilhelmDependencies {
    fun getFeatureFlags(): FeatureFlags
    fun getNavigatorOption(): NavigatorOption
    /** The active order's id. */
    fun getRouteProvider(): RouteProvider
    fun getMapChangeListener(): MapChangeListener
    fun getActiveOrderRouter(): ActiveOrderRouter
    /** Opens the settings sheet. */
    fun getPermissionRequester(): PermissionRequester
    fun getBottomSheetLauncher(): BottomSheetLauncher
    /** Opens the status info sheet. */
    fun getStatusInfoRouter(): BottomSheetLauncher
    /** Opens the robots selector. */
    fun getActivityRequester(): ActivityRequester
    fun getFragmentIndexCallback(): FragmentIndexCallback
    /** The presenter the screen attaches. */
    fun getScreenPresenter(): ScreenPresenter
    fun getUrlResolver(): UrlResolver
    /** Adds the bottom navigation. */
    fun getActivityFragmentCallback(): ActivityFragmentCallback
    /** Opens the chat with the rider. */
    fun getActivityGalneTix(): ActivityGalneTix
    /** Opens the chat with the dispatcher. */
    fun getActivityTitledGalneTix(): ActivityTitledGalneTix
    fun getIntentLauncher(): IntentLauncher
    fun getContextInitializer(): ContextInitializer
    fun getNavigator(): Navigator
    /** The in-app notifications, bound while the screen lives. */
    fun getOrderItemBinder(): OrderItemBinder
    fun getFragmentCallback(): FragmentCallback
    fun getPreferenceSource(): Any
    fun getDependency(): Any
    fun getTracker(): Tracker
    fun getSchedulerProvider(): SchedulerProvider
    /** The ids of the orders to open as the active order. */
    fun getValueProvider(): ValueProvider
    fun getMapRouteController(): MapRouteController
    fun getObservableStringStore(): ObservableStringStore
}

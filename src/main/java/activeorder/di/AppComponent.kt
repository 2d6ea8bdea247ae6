/*
 * Declares what the active order graph pulls from the application graph on top of
 * DriverFeatureApi: abstract properties, getter-style functions and no-arg functions. Member names
 * often do not describe the types they return, so the type is the only reliable guide to what each
 * member supplies. The last six functions have default bodies that return another member. An
 * implementation therefore supplies only the abstract members, and because these aliases read the
 * member on every call, they agree with it.
 */
package activeorder.di

import analytics4.Tracker
import app.api2.DriverClientAbsentApi
import app.api.driver.OrderApi
import app.network.api.RouteApi
import app.issues.AuthChecker
import app.auth2.AuthDataSource
import event.source.EventChannel
import chat.ChatSettings
import app.common.Optional
import app.data.TimeSource
import driver.feature.DriverFeatureApi
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import map.geometry.MapStateSource
import map.geometry.MapTileSource
import app.navigation.contract.NavigatorLauncher
import app.order4.ActiveOrder
import app.paymentfailed.di.PaymentFailedComponent
import app.permission.PermissionAvailability
import motivation.NotifyDriverMotivationChangedUseCase
import app.activeorder.ActiveOrderRouter
import app.activeorder.ActiveOrderView
import app.activeorder.Confirmer
import app.activeorder.Dismissible
import app.activeorder.OrderFlowRouter
import app.activeorder.OrderNavigator
import app.sync2.RegistrationMessagesHandler
import app.network.api.DeliveryApi
import remote.SpinCityRouteApi
import app.network3.RequestExecutor
import riderchat.RideCache
import ridedata.SettingsStore as RouteRepository
import app.map.marker.RoutePoints
import app.order.model.Route as Route2
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource
import session.SessionStorage
import settings.api.SettingsDependencies
import shared.SharedDataProvider
import shared.SharedDataStore
import app.prefs.KeyValueStorage
import app.store.ActionHandler
import app.store.CounterState
import app.store.ListStore
import app.store.LocationStore
import app.store.NotificationStore
import app.store.SettingsStore
import app.store.ToggleStore
import resources2.StringResolver
import api.contract.ObservableStringStore
import api.contract.TokenApi
import activeorder.usecase.GetActiveOrderDataSingleUseCase
import activeorder.usecase.GetActiveOrderDataUseCase
import usecase.GetOrderPaymentDataUseCase
import activeorder.domain.NotifyOrderChangesUseCase
import orderflow.OfferReserver

/**
 * Application-wide dependencies read by the active order feature. AppComponentInitializer takes
 * taximeterApi and paymentFailedComponent from it directly.
 * The members in getter form (getAnalytics, getFeatureFlags ...) share their names with the
 * application graph's getters of other types or its own members.
 */
interface AppComponent : DriverFeatureApi {
    val orderPolicies: NavigatorLauncher
    val chatSettings: ChatSettings
    val taxiTariffs: StringResolver
    val paymentsApi: PermissionAvailability
    val tripRepository: EventChannel
    val driverStatus: NotifyDriverMotivationChangedUseCase
    val ordersApi: DriverClientAbsentApi
    val carRepository: RideCache
    val activeOrderDataSource: ListStore
    /**
     * Typed app.network.api.RouteApi, the same type as orderRouteApi() below, while
     * routeRepository() returns the different app.api2.RouteApi.
     */
    val remoteConfig: RouteApi
    val authorizationState: AuthChecker
    val bonusRepository: ActionHandler
    fun getLocationTracker(): Confirmer
    val navigationState: RegistrationMessagesHandler
    val sessionStorage: SessionStorage
    val settingsStorage: ActiveOrderView
    val analyticsConfig: TokenApi
    val notificationsApi: GetOrderPaymentDataUseCase
    val profileNavigator: OfferReserver
    val rideHistory: ToggleStore
    val sydeZa: MapStateSource
    val locationProvider: OrderNavigator
    val timeProvider: Dismissible
    val offerRepository: CounterState
    val foregroundState: ActiveOrderRouter
    val statusRepository: GetActiveOrderDataSingleUseCase
    /**
     * Same OrderApi type as orderApi() below; nothing here requires the two to return one
     * instance.
     */
    val logger: OrderApi
    val timeSource: TimeSource
    fun getObservableStringStore(): ObservableStringStore
    fun getAnalytics(): Tracker
    /**
     * This is app.store.SettingsStore, whereas securityProvider holds ridedata.SettingsStore
     * imported under the alias RouteRepository, so the two are different types despite the shared
     * simple name.
     */
    val settingsStore: SettingsStore
    fun getFeatureFlags(): FeatureFlags
    fun getLocationStore(): LocationStore
    val requestExecutor: RequestExecutor
    val appRouter: NotificationStore
    val listenerProvider: ListenerProvider
    val paymentFailedComponent: PaymentFailedComponent
    val keyValueStorage: KeyValueStorage
    val sharedDataProvider: SharedDataProvider
    val orderFlowRouter: OrderFlowRouter
    val sharedDataStore: SharedDataStore
    val authDataSource: AuthDataSource
    /**
     * A property of type SettingsDependencies; taximeterApi() further down shares the name but
     * returns app.api.driver.TaximeterApi, and Kotlin tells them apart by call syntax, so changing
     * one does not affect the other.
     */
    val taximeterApi: SettingsDependencies
    val mapTileSource: MapTileSource
    val deliveryApi: DeliveryApi
    /**
     * All three RamEntityDataSource members use String keys; route and route-point values are
     * wrapped in Optional, while ActiveOrder values are stored bare.
     */
    val productsDataSource: RamEntityDataSource<String, Optional<Route2>>
    val citiesDataSource: RamEntityDataSource<String, ActiveOrder>
    val shiftsDataSource: RamEntityDataSource<String, Optional<RoutePoints>>
    val sessionLimits: GetActiveOrderDataUseCase
    val securityProvider: RouteRepository
    val changes: NotifyOrderChangesUseCase
    val spinCityRouteApi: SpinCityRouteApi

    /*
     * Read by the active order component under these names; the types below have no other member
     * here.
     */
    fun taximeterApi(): app.api.driver.TaximeterApi

    fun orderApi(): app.api.driver.OrderApi

    fun ordersInfo(): driverapi.OrdersApi

    fun routeRepository(): app.api2.RouteApi

    fun orderRouteApi(): app.network.api.RouteApi

    fun orderStatusRepository(): activeorder.domain.OrderStatusRepository

    fun triggerShowStoryUseCase(): story.TriggerShowStoryUseCase

    /*
     * The same dependencies as the active order's container screen reads them (by type).
     */
    fun fromRouter(): NavigatorLauncher = orderPolicies

    /**
     * timeProvider is the only Dismissible member, so screens asking for a Dismissible by type
     * receive it.
     */
    fun toOrderRouter(): Dismissible = timeProvider

    /**
     * Delegates to getAnalytics() instead of holding its own reference, so overriding
     * getAnalytics() changes both; features() works the same way with getFeatureFlags().
     */
    fun analytics(): Tracker = getAnalytics()

    fun features(): FeatureFlags = getFeatureFlags()

    fun toOrderFinishScreenRouter(): OrderFlowRouter = orderFlowRouter

    /**
     * foregroundState is the only ActiveOrderRouter member, so this alias returns it.
     */
    fun toActiveOrderRouter(): ActiveOrderRouter = foregroundState
}

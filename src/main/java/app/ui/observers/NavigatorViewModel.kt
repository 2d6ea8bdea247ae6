/*
 * Turns an order, a map point or a list of taxi houses into a navigation action for the driver's
 * chosen navigator app. Each target goes with the navigator to navigatorChain.resolve, and the
 * RouteDecision it returns is dispatched. A decision either starts navigation through
 * startNavigationUseCase and fires finishEvent, or fires one of the one-shot events for the screen
 * to handle. setOrder is the main entry point and also logs and sends analytics. A change of the
 * default navigator in settings re-runs dispatch for whichever target is stored in route,
 * destinationPoint or priroVio.
 */
package app.ui.observers

import analytics4.Tracker
import androidx.lifecycle.MutableLiveData
import analytics4.VersionedEvent
import app.factory2.GeneralSettings
import app.features4.FeatureFlags
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.livedata.SingleEventLiveData
import app.mapcontrols.di.RouteDecision
import app.mapcontrols.di.RouteResolver
import app.order3.OrderStatus2
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.retry.createBackoffRetryWithCalculator
import logging.Logger2
import prirovio.PriroVioList
import app.usecase.RentType2
import base.viewmodel.BaseViewModel
import blocking.TaxiHouse
import driver.session.BannerHost
import navigation.NavigationStarter
import navigator.NavigatorApp
import navigator.NavigatorStore
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.GeoPoint
import schedulers.SchedulerProvider

/**
 * selectNavigatorEventsInteractor is not kept as a property; it is only read in init to set up its
 * event stream.
 */
class NavigatorViewModel(
        selectNavigatorEventsInteractor: NavigatorStore,
        val general: GeneralSettings,
        val navigatorChain: RouteResolver,
        val startNavigationUseCase: NavigationStarter,
        val analytics: Tracker,
        val yandexNavigationAppsManager: BannerHost,
        val getOrderSingleUseCase: RentType2,
        val features: FeatureFlags,
        val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val noNavigatorEvent = SingleEventLiveData<Unit>()
    /**
     * Carries the navigator and the order for which the resolver asked the screen to offer other
     * options.
     */
    val alternativeVariants = SingleEventLiveData<Pair<NavigatorApp, Order2?>>()
    /**
     * The Boolean says whether the many-address route can be shared with the navigator; the order
     * travels with it.
     */
    val manyAddressesResult = SingleEventLiveData<Pair<Boolean, Order2>>()
    val finishEvent = SingleEventLiveData<Unit>()
    val routeManyAddresses = SingleEventLiveData<List<TaxiHouse>>()

    /**
     * Set by setOrder, including to null; the settings observer checks it first when
     * re-dispatching.
     */
    var route: Order2? = null

    var priroVio: List<TaxiHouse> = arrayListOf()

    /**
     * Fed only by the settings listener; each new value triggers the observer in init.
     */
    val defaultNavigatorType = MutableLiveData<NavigatorApp>()

    /**
     * Used by the settings observer only while route is null.
     */
    var destinationPoint: GeoPoint? = null

    /**
     * Recomputed on every read: while the blockOuterNavigatorRedirect2 flag is on it is always
     * TWO_GIS, whatever the stored default.
     */
    val navigatorType: NavigatorApp
        get() = if (features.blockOuterNavigatorRedirect2.value) {
            NavigatorApp.TWO_GIS
        } else {
            NavigatorApp.fromId(general.defaultNavigator)
        }

    init {
        // The listener reads general.defaultNavigator directly, so the feature-flag override in
        // navigatorType does not apply to re-dispatches.
        general.navigatorChangeListener = {
            defaultNavigatorType.value = NavigatorApp.fromId(general.defaultNavigator)
        }

        // A new default navigator goes to the order first, then the destination point, then the
        // taxi houses when there are any.
        defaultNavigatorType.observeForever { navigator ->
            route?.let { dispatchNavigationOption(navigatorChain.resolve(it, navigator), it, navigator) }
                ?: destinationPoint?.let { dispatchPointNavigation(navigatorChain.resolve(it, navigator), it, navigator) }
                ?: priroVio.takeIf { it.isNotEmpty() }?.let {
                    dispatchTaxiHouseNavigation(navigatorChain.resolve(PriroVioList(it), navigator), it, navigator)
                }
        }

        // The navigator-events stream is wrapped with createBackoffRetryWithCalculator() and
        // registered with addDisposable; errors reaching the lambda handler are logged through
        // Logger2.error.
        addDisposable(
            xj.z0_2(
                selectNavigatorEventsInteractor.observe()
                    .m0(schedulerProvider.newThread())
                    .W(schedulerProvider.trampoline())
                    .z(ErrorObserver(this, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                    .z(qj.a_2.d, { Logger2.error(Exception(it)) }, qj.a_2.c, qj.a_2.c),
                createBackoffRetryWithCalculator()
            ).j0()
        )
    }

    override fun onCleared() {
        disposables.f()

        // Drops the callback so settings no longer call into this cleared view model.
        general.navigatorChangeListener = null
    }

    /**
     * Uses .value rather than postValue, so this must run on the main thread.
     */
    fun dispatchTaxiHouseNavigation(decision: RouteDecision, houses: List<TaxiHouse>, navigatorType: NavigatorApp) {
        when (decision) {
            RouteDecision.NO_DEFAULT_NAVIGATOR -> noNavigatorEvent.value = null
            RouteDecision.ROUTE_ONE_ADDRESS -> {
                // Needs houses to be non-empty; the init path guarantees it with takeIf {
                // it.isNotEmpty() }. There route is null, so null is passed as the status.
                startNavigationUseCase.startNavigation(
                    navigatorType,
                    route?.status,
                    startNavigationUseCase.taxiHouseToRouteMapper,
                    houses[0]
                )
                finishEvent.value = null
            }
            RouteDecision.ROUTE_MANY_ADDRESSES -> routeManyAddresses.value = houses
            else -> {
                logUnsupported(decision)
                finishEvent.value = null
            }
        }
    }

    fun dispatchNavigationOption(decision: RouteDecision, order: Order2, navigatorType: NavigatorApp) {
        // Logs each decision with its navigator before branching.
        t11.a_2.a.a("navigationOption: $decision, type: $navigatorType")
        // ROUTE_TO_RIDER reads index 0 and ROUTE_ONE_ADDRESS reads index 1, so the latter needs at
        // least two addresses. Each cast throws if that element is not an Address2.
        val addresses = order.collectAddresses()
        when (decision) {
            RouteDecision.ROUTE_TO_RIDER -> {
                // postValue is used in this method so that it may run from any thread.
                startNavigationUseCase.startNavigationForAddress(
                    addresses[0] as Address2,
                    navigatorType,
                    order.status
                )
                finishEvent.postValue(null)
            }
            RouteDecision.ROUTE_ONE_ADDRESS -> {
                startNavigationUseCase.startNavigationForAddress(
                    addresses[1] as Address2,
                    navigatorType,
                    order.status
                )
                finishEvent.postValue(null)
            }
            RouteDecision.ROUTE_MANY_ADDRESSES -> {
                val status = order.status
                // A new order is routed to the rider unless the navigator can handle several addresses
                if (status == OrderStatus2.NEW && navigatorType != NavigatorApp.GOOGLE_MAPS && navigatorType != NavigatorApp.YANDEX_NAVIGATOR) {
                    dispatchNavigationOption(RouteDecision.ROUTE_TO_RIDER, order, navigatorType)
                } else {
                    // The flag is true only for a NEW or in-delivery order whose navigator
                    // supportsRouteSharing(). For example, a NEW order with Google Maps reaches
                    // this line and yields true only if Google Maps supports sharing.
                    manyAddressesResult.postValue(((status == OrderStatus2.NEW || status.isInDelivery) && navigatorType.supportsRouteSharing()) to order)
                }
            }
            RouteDecision.OPEN_NAVIGATOR -> {
                startNavigationUseCase.launchNavigator(
                    navigatorType,
                    order.status
                )
                finishEvent.postValue(null)
            }
            RouteDecision.ALTERNATIVE_VARIANTS -> {
                // Unlike the other branches this sets .value, so the ALTERNATIVE_VARIANTS case
                // needs the main thread.
                alternativeVariants.value = navigatorType to order
            }
            RouteDecision.NO_DEFAULT_NAVIGATOR -> {
                noNavigatorEvent.postValue(null)
            }
            else -> {
                logUnsupported(decision)
                finishEvent.postValue(null)
            }
        }
    }

    /**
     * Only ROUTE_ONE_ADDRESS and NO_DEFAULT_NAVIGATOR are handled for a single point; every other
     * decision is logged and ends the screen.
     */
    fun dispatchPointNavigation(decision: RouteDecision, point: GeoPoint, navigatorType: NavigatorApp) {
        when (decision) {
            RouteDecision.ROUTE_ONE_ADDRESS -> {
                startNavigationUseCase.startNavigation(
                    navigatorType,
                    route?.status,
                    startNavigationUseCase.targetPointToRouteMapper,
                    point
                )
                finishEvent.value = null
            }
            RouteDecision.NO_DEFAULT_NAVIGATOR -> noNavigatorEvent.value = null
            else -> {
                logUnsupported(decision)
                finishEvent.value = null
            }
        }
    }

    fun logUnsupported(decision: RouteDecision) {
        // The message names the decision, for example "[OPEN_NAVIGATOR] not supported".
        t11.a_2.a.e(UnsupportedOperationException("[$decision] not supported"))
    }

    fun setOrder(order: Order2?) {
        // Storing null clears the order, so later navigator changes fall through to
        // destinationPoint or priroVio.
        route = order
        order ?: return

        val orderId = order.id
        val params = LogParams().apply { putString("order_id", orderId) }
        ActionLogger.logUserContext(R.string.log_order_accepted_navigator_clicked, params)

        // Read once so that resolve, dispatch and the analytics event all use the same navigator
        // even if the feature flag changes meanwhile.
        val navigatorType = navigatorType
        val decision = navigatorChain.resolve(order, navigatorType)
        dispatchNavigationOption(decision, order, navigatorType)

        // Maps to the analytics enum; the when is an expression, so every NavigatorApp constant
        // needs a branch here.
        val navigator = when (navigatorType) {
                NavigatorApp.GOOGLE_MAPS -> app.common3.NavigatorApp.GOOGLE_MAPS
                NavigatorApp.YANDEX_NAVIGATOR -> app.common3.NavigatorApp.YANDEX_NAVIGATOR
                NavigatorApp.YANDEX_MAPS -> app.common3.NavigatorApp.YANDEX_MAPS
                NavigatorApp.MAPS_ME -> app.common3.NavigatorApp.MAPS_ME
                NavigatorApp.TWO_GIS -> app.common3.NavigatorApp.TWO_GIS
                NavigatorApp.WAZE -> app.common3.NavigatorApp.WAZE
                NavigatorApp.ALWAYS_ASK -> app.common3.NavigatorApp.ALWAYS_ASK
                NavigatorApp.NAVITEL -> app.common3.NavigatorApp.NAVITEL
                NavigatorApp.HERE_WEGO -> app.common3.NavigatorApp.HERE_WEGO
                NavigatorApp.BGEO -> app.common3.NavigatorApp.BGEO
            }
        // Sent as "yandex_routes_left" together with the navigator's analytics name.
        val map = yandexNavigationAppsManager.count()
        val event = VersionedEvent("Order - Navigator - Click",
            mapOf("navi_default" to navigator.navigator, "yandex_routes_left" to map))
        analytics.dispatchScreen(event)
    }
}

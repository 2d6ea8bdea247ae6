package app.orders3

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import analytics2.DriverAnalyticsEvent
import analytics4.Tracker
import api2.ErrorCode
import app.obnevo.ObneVoDependencies
import app.callbacks6.CallbackConsumer
import app.distance.CalculateOrderDistanceUseCase
import app.features4.FeatureFlags
import dispatch2.FilterStateUseCase
import dispatch2.ObserveFilterUseCase
import hotordersdomain.GetQuavaTecList as GetQuavaTecUseCase
import hotordersdomain.QuavaTecSave as SetNewDorraTorNotificationUseCase
import app.livedata.SingleEventLiveData
import app.location3.LocationTracker
import app.logging.Logger2
import app.network.errors2.NetworkErrors
import app.order7.DorraTor2
import app.order7.NewOrderNotification
import app.order.view.OrderBriefViewModel
import app.order.model2.OrderViewType as OrderListType
import app.polling.pollingObservable
import app.retry.createBackoffRetry
import app.pipeline2.ItemsSource as ObserveRobotUseCase
import app.ErrorLogConsumer
import schedulers.SchedulerProvider
import app.task.TaskRunnable
import app.vacantorders.GetOrdersByFilterUseCase
import app.vacantorders.SaveViewedOrderUseCase
import app.orders.viewed.ViewedOrdersFacade
import app.lifecycle2.BaseViewModel
import driver.contracts.RequestFactory
import driver.session.ResponseMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.ObservableSource
import retrofit2.Response
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.remoteconfig.addTo
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.type.ResponseType
import ru.zennomex.driver.type.RobotType
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

/**
 * ViewModel that handles the display information about orders in the orders list screen.
 */
class OrdersListViewModel(

    /**
     * Helps to run RxJava code in threads.
     */
    @JvmField val schedulerProvider: SchedulerProvider,

    /**
     * Responsible for saving information about viewed orders.
     */
    @JvmField val viewedOrdersHelper: ViewedOrdersFacade,

    /**
     * Provides GPS data.
     */
    private val gpsManager: LocationTracker,

    /**
     * Allows to get the filters present in filter settings.
     */
    private val startReceiveSelectedOrderFiltersListUseCase: ObserveFilterUseCase,

    /**
     * Allows to get the request items of the selected filters.
     */
    @JvmField val getSelectedOrdersFiltersRequestItemsUseCase: FilterStateUseCase,

    /**
     * Allows to set state about the presence of hot order.
     */
    private val setNewDorraTorNotificationUseCase: SetNewDorraTorNotificationUseCase,

    /**
     * Allows to get the orders list by filters selected in filter screen.
     */
    private val getOrdersByFilterUseCase: GetOrdersByFilterUseCase,

    /**
     * Allows to calculate order distance.
     */
    calculateOrderDistanceUseCase: CalculateOrderDistanceUseCase,

    /**
     * Allows to follow Robot updates.
     */
    @JvmField val observeRobotUseCase: ObserveRobotUseCase,

    /**
     * Allows to save viewed orders.
     */
    private val saveViewedOrderUseCase: SaveViewedOrderUseCase,

    /**
     * Provides information about Driver balance problems.
     */
    @JvmField val getObneVoUseCase: ObneVoDependencies,

    /**
     * Provides event logging functionality.
     */
    val analytics: Tracker,

    /**
     * Provides the ability to make sure that the appropriate permissions are granted.
     */
    private val requestLocationPermissionInteractor: RequestFactory,

    /**
     * Provides feature settings.
     */
    @JvmField val features: FeatureFlags,

    /**
     * Allows to get the hot orders from the server.
     */
    private val getQuavaTecUseCase: GetQuavaTecUseCase
) : BaseViewModel() {

    /**
     * Cleared whenever a poll emits a response.
     */
    var refreshPending = false
    private var ordersDisposable: Disposable? = null
    @Volatile
    private var quavaTecDisposable: Disposable = Disposables.disposed()
    @JvmField var forceRefresh: Boolean = false
    @Volatile
    @JvmField var firstLoad: Boolean = true
    @Volatile
    @JvmField var loading: Boolean = false

    /**
     * Subscription of the orders list loaded by filters.
     */
    private var filteredOrdersDisposable: Disposable? = null

    /**
     * Drained one order at a time by showNextVacantOrder while queueBusy is false.
     */
    private val ordersQueue = ArrayDeque<Order>()
    @Volatile
    @JvmField var queueBusy: Boolean = false

    /**
     * Current robot type.
     */
    @Volatile
    @JvmField var robotType: RobotType? = null

    @Volatile
    @JvmField var hasQuavaTec: Boolean = false

    /**
     * States whether orders list shows hot orders or standard orders that match
     * the filter in the settings.
     */
    @JvmField var ordersMode: OrdersMode = OrdersMode.PLAIN_ORDERS

    /**
     * Filters selected in filter settings.
     */
    @JvmField var selectedFilters: List<OrderFilterRequestItem> = arrayListOf()

    /**
     * Holds the default refresh period for orders.
     */
    private var refreshPeriod = 20L

    /**
     * Holds both order rows and other row types of the adapter.
     */
    val ordersLiveData = MutableLiveData<List<ScreenProviderSource>>()
    var ordersById: MutableMap<String, Order> = mutableMapOf()

    /**
     * Current state of the orders list; every change is reported to analytics.
     */
    @JvmField val loadingState = object : SingleEventLiveData<OrdersListState>(OrdersListState.LOADING) {

        // Both overrides report to analytics before delegating to the base update.
        override fun postValue(state: OrdersListState?) {
            analytics.track(DriverAnalyticsEvent(value))

            super.postValue(state)
        }

        override fun setValue(state: OrdersListState?) {
            analytics.track(DriverAnalyticsEvent(state))

            super.setValue(state)
        }
    }

    @JvmField val refreshSubject = SingleEventLiveData<Unit>()
    val orderSubject = SingleEventLiveData<Order>()
    val errorSubject = SingleEventLiveData<DorraTor2>()

    val robotErrorLiveData = MutableLiveData<String>()

    init {
        // The flag overrides the default of 20; it is used as seconds by the polling in
        // loadOrdersByFilter.
        refreshPeriod = features.shortRefreshInterval.value.toLong()
    }

    /**
     * Returns the delay before the next orders request.
     */
    fun getRefreshDelay(): Long {
        // After a successful non-empty load the next poll waits a full period; in any other state
        // it fires at once (0 seconds).
        return if (loadingState.value == OrdersListState.ORDERS_LOADED) {
            val orderRefreshPeriod = when (ordersMode) {
                OrdersMode.PLAIN_ORDERS -> refreshPeriod
                else -> features.quavaTecPollingPeriodSec.value.toLong()
            }

            orderRefreshPeriod
        } else {
            0
        }
    }

    /**
     * Triggered when orders are loaded successfully.
     *
     * @param orders supplied list of orders
     * @param scrollTop whether to scroll to the top of the orders list
     */
    fun <T: ScreenProviderSource> showOrders(
        orders: List<T>,
        scrollTop: Boolean
    ) {
        ordersLiveData.value = orders

        if (scrollTop) {
            // A null event tells the observer to scroll the list to the top.
            refreshSubject.postValue(null)
        }

        loading = false

        // Both loaders set hasQuavaTec to whether the last list was non-empty, so it means "any
        // rows" in either mode.
        if (hasQuavaTec) {
            loadingState.value = OrdersListState.ORDERS_LOADED
        } else {
            if (ordersMode == OrdersMode.HOT_ORDERS) {
                loadingState.value = OrdersListState.NO_HOT_ORDERS
            } else {
                // all() is true for an empty filter list, so no filters at all also gives
                // NO_ORDERS rather than NO_ORDERS_BY_FILTERS.
                val allEmpty = selectedFilters.all { it.getValueList().isEmpty() }
                if (allEmpty) {
                    loadingState.value = OrdersListState.NO_ORDERS
                } else {
                    loadingState.value = OrdersListState.NO_ORDERS_BY_FILTERS
                }
            }
        }
    }

    /**
     * Triggered when retrieving the list of orders fails.
     *
     * @param error the error that occurred
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun handleOrdersError(error: Throwable) {
        val message = if (ordersMode == OrdersMode.PLAIN_ORDERS) {
            "Fail to get orders list by filters"
        } else {
            "Fail to get hot orders"
        }

        Logger2.AppLogger.error(Exception(error), message)

        loading = false

        when {
            // Backend degradation takes precedence over the robot-disabled error code.
            NetworkErrors.isGracefulDegradation(error) -> {
                loadingState.value = OrdersListState.ERROR_BACKEND_DEGRADATION
            }

            else -> when {
                (error is NetworkException) &&
                        (error.errorCode == ErrorCode.HOT_ORDERS_ROBOT_DISABLED.code) -> {
                    robotErrorLiveData.value = error.userMessage
                    loadingState.value = OrdersListState.HOT_ORDERS_ROBOT_DISABLED
                }

                else -> {
                    loadingState.value = OrdersListState.ERROR
                }
            }
        }

        // The list is cleared after the state is set, so the error state never shows stale rows.
        ordersLiveData.value = emptyList()
    }

    fun handlePermissionError(error: Throwable) {
        Logger2.AppLogger.error(Exception(error), "Fail to get orders list because permission was denied")

        // Unlike handleOrdersError, the current list is left as it is.
        loading = false

        loadingState.value = OrdersListState.PERMISSION_ERROR
    }

    fun hasUnviewedOrders(orders: List<ScreenProviderSource>): Boolean {
        return orders.any { item ->
            when (item) {
                is OrderBriefViewModel -> when (ordersMode) {
                    // A row whose order or hot order is null counts as viewed; non-order rows
                    // never count.
                    OrdersMode.PLAIN_ORDERS -> item.order?.isViewed == false
                    else -> item.dorraTor?.isViewed == false
                }

                else -> false
            }
        }
    }

    /**
     * Initiates order filters subscription.
     */
    fun observeSelectedFilters() {
        // Drops the previous filter subscription so only one stream calls onRefresh.
        ordersDisposable?.dispose()

        startReceiveSelectedOrderFiltersListUseCase
            .observeOrderFilters(firstLoad)
            .subscribeOn(schedulerProvider.io())
            .doOnNext { firstLoad = false }
            .switchMap { getSelectedOrdersFiltersRequestItemsUseCase.orderFilterRepository.loadFilterItems(firstLoad).toObservable() }
            .observeOn(schedulerProvider.ui())
            .subscribe({ filters ->
                selectedFilters = filters
                // Runs on the ui thread, after selectedFilters has been replaced.
                onRefresh()
            }, ErrorLogConsumer.LOG_ERROR)
            .addTo(compositeDisposable)
            .also { ordersDisposable = it }
    }

    /**
     * Checks the location permission and reloads the orders list.
     */
    fun onRefresh() {
        Logger2.AppLogger.debug("onRefresh")
        // Orders load only after location permission is granted; a delay of 0 makes the first
        // request immediate.
        requestLocationPermissionInteractor
            .requestLocationPermission()
            .subscribe({
                if (ordersMode == OrdersMode.PLAIN_ORDERS) {
                    loadOrdersByFilter(0L)
                } else {
                    loadQuavaTec(0L)
                }
            }, { handlePermissionError(it) })
            .addTo(compositeDisposable)
    }

    /**
     * Marks the hot order of the given brief as viewed and saves it if it wasn't saved yet.
     */
    fun markDorraTorViewed(brief: OrderBriefViewModel): DorraTor2? {
        // The brief gets a copy with isViewed set; this returns null when the brief has no hot
        // order.
        val dorraTor = brief.dorraTor?.copy(isViewed = true)
        brief.dorraTor = dorraTor

        val helper = viewedOrdersHelper
        val dorraTorId = dorraTor?.idHash
        // Persisted only once per hot order id.
        if (dorraTorId != null && !helper.isDorraTorViewedById(dorraTorId)) {
            helper.saveDorraTorViewed
                .repository
                .observeKey(dorraTorId)
                .subscribe({ Logger2.AppLogger.debug(dorraTorId) }, { Logger2.AppLogger.error(it, dorraTorId) })
                .addTo(helper.ordersCache)
        }

        return dorraTor
    }

    /**
     * Marks the order of the given brief as viewed and saves it if it wasn't saved yet.
     */
    fun markOrderViewed(brief: OrderBriefViewModel) {
        val order = brief.order
        // Unlike the hot order, the order object is changed in place.
        order?.setViewed(true)
        brief.order = order

        val helper = viewedOrdersHelper
        if (order != null && !helper.isOrderViewed(order)) {
            val orderId = order.getIdHash()
            // Hurry orders, flagged with "Y", are persisted through a separate repository from
            // plain orders.
            if (order.getHurry() == "Y") {
                helper.saveUrgentOrderViewed
                    .repository
                    .observeFlag(orderId)
                    .subscribe({ Logger2.AppLogger.debug(orderId) }, { Logger2.AppLogger.error(it, orderId) })
                    .addTo(helper.ordersCache)
            } else {
                helper.savePreOrderViewed
                    .repository
                    .observeValue(orderId)
                    .subscribe({ Logger2.AppLogger.debug(orderId) }, { Logger2.AppLogger.error(it, orderId) })
                    .addTo(helper.ordersCache)
            }
        }
    }

    /**
     * Continually displays vacant orders.
     */
    fun showNextVacantOrder() {
        // queueBusy keeps at most one save in flight; the isNotEmpty check keeps pop from throwing
        // on an empty deque.
        if (!queueBusy && ordersQueue.isNotEmpty()) {
            val nextOrder = ordersQueue.pop()

            nextOrder ?: return

            queueBusy = true

            saveViewedOrderUseCase.execute(
                    orderId = nextOrder.getIdHash(),
                    orderListType = OrderListType.VACANT_ORDERS,
                    distance = nextOrder.getDistanceToDriver(),
                    fixedPrice = nextOrder.getFixedTime(),
                    coefficient = nextOrder.getCoefficient()?.getValue()
            )
                    .subscribeOn(schedulerProvider.io())
                    .doFinally { queueBusy = false }
                    .subscribe(TaskRunnable(nextOrder), CallbackConsumer(nextOrder))
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Informs the new hot orders arrival.
     */
    fun notifyNewDorraTor() {
        // Only in hot orders mode and only when the notification feature flag is on.
        if (ordersMode == OrdersMode.HOT_ORDERS
            && features.quavaTecBadgeEnabled.value as Boolean) {
            NewOrderNotification(null, null)
                .also(setNewDorraTorNotificationUseCase::save)
        }
    }

    /**
     * Periodically loads hot orders.
     *
     * @param delay delay before the first request; when null, the refresh delay is used
     */
    fun loadQuavaTec(delay: Long?) {
        // Captured once per call; only the first emission of this poll may scroll to the top.
        var scrollTop = loading

        // Stops the previous hot orders poll so only one runs at a time.
        quavaTecDisposable.dispose()

        // The first request waits the given delay and later requests the hot orders period, both
        // in seconds.
        quavaTecDisposable = pollingObservable(delay ?: getRefreshDelay(),
                features.quavaTecPollingPeriodSec.value.toLong(), TimeUnit.SECONDS) {
            getQuavaTecUseCase
                .getAll()
                .toObservable()
        }
            .doOnNext { refreshPending = false }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .map { quavaTec -> quavaTec.map { OrderBriefViewModel(null, it, false, ordersMode == OrdersMode.HOT_ORDERS, features) } }
            .map { items ->
                hasQuavaTec = items.isNotEmpty()
                items
            }
            .map { it }
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnError { handleOrdersError(it) }
            .subscribe {
                showOrders(it, scrollTop)
                scrollTop = false
            }
            .addTo(compositeDisposable)
    }

    /**
     * Periodically loads orders by the selected filters starting from the current coordinates.
     *
     * @param delay delay before the first request; when null, the refresh delay is used
     */
    fun loadOrdersByFilter(delay: Long?) {
        // Captured once per call; only the first emission of this poll may scroll to the top.
        var scrollTop = loading
        filteredOrdersDisposable?.dispose()

        // Coordinates and selectedFilters are read again on every poll, since they are taken
        // inside the lambda.
        filteredOrdersDisposable = pollingObservable(delay ?: getRefreshDelay(), refreshPeriod, TimeUnit.SECONDS) {
                getOrdersByFilterUseCase
                    .execute(
                            filterList = selectedFilters,
                            latitude = gpsManager.latitude(),
                            longitude = gpsManager.longitude(),
                            isFixedRoute = loading)
                    .toObservable()
            }
            .subscribeOn(schedulerProvider.io())
            .doOnNext { refreshPending = false }
            .observeOn(schedulerProvider.ui())
            .flatMap(ResponseMapper(responseManager, ResponseType.GET_ORDERS_BY_FILTER, 1) as io.reactivex.functions.Function<Response<GetOrdersData>, ObservableSource<GetOrdersData>>)
            .observeOn(schedulerProvider.io())
            .map { data: GetOrdersData -> data.getOrderList() }
            .observeOn(schedulerProvider.ui())
            // The items' view models set their live data as they are made: on the main thread, as the hot orders' are.
            .map { orders -> orders.map { OrderBriefViewModel(it, null, false, ordersMode == OrdersMode.HOT_ORDERS, features) } }
            .map { items ->
                hasQuavaTec = items.isNotEmpty()
                items
            }
            .observeOn(schedulerProvider.io())
            .distinctUntilChanged { it }
            .map { it }
            .observeOn(schedulerProvider.ui())
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnError { handleOrdersError(it) }
            .retryWhen(createBackoffRetry())
            .subscribe {
                showOrders(it, scrollTop)
                scrollTop = false
            }
            .addTo(compositeDisposable)
    }
}

/*
 * Drives the active-order screen. It works out which finish or start-navigator button to show from
 * the order, waiting and navigation state, and turns the driver's presses into status and
 * delivery-item requests. Several LiveData sources and navigationSubject feed one mediator that
 * runs publishButtonType into buttonType; a second mediator derives navigatorButtonState from
 * buttonType and slideAvailable. onStatusButtonClick branches on the current order status to
 * changeStatus, confirmArrival, handleOrderFinish, finishOrderUseCase or onFinishClick, and
 * delivery-item failures reach handleError's retry counting. Each per-action disposable is
 * disposed before a new request of its kind starts, and results reach the screen as single-shot
 * events.
 */
package activeorder.presentation

import app.activeorder.alerts.StartNavigatorButtonModel
import activeorder.domain.ChangeActiveOrderStatusUseCase
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase
import activeorder.domain.SetActiveOrderDestinationUseCase as FinishOrderUseCase
import activeorder.domain.GetShouldAutoStartNavigationNowUseCase
import activeorder.domain.OrderRoutesUseCase
import activeorder.domain.OrderStatusRepository
import activeorder.domain.NotifyOrderChangesUseCase as OrderStatusUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase as PaidWaitingUseCase
import ride.order.state.ButtonShowType
import ride.order.state.CanceledOutcome
import ride.order.state.CanceledWithPriceOutcome
import ride.order.state.DeliveredOutcome
import ride.order.state.FailedOutcome
import ride.order.state.OrderOutcome
import ride.order.state.ReturnedOutcome
import uimodel.OrderLoadedState as RidesPaidStatus
import activeorder.model.RouteState
import ride.order.state.SheetState as SliderEvent
import ride.order.state.StatusState
import ride.order.state.TerminalStatus
import analytics.AnalyticsEvent
import analytics4.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import ride.order.state.ChangeOrderStatusButtonModel
import base.BaseViewModel
import com.google.android.play.core.assetpacks.q1_2
import app.livedata.SingleEventLiveData
import app.livedata.copyLiveData
import androidx.lifecycle.distinctUntilChanged
import app.livedata.mapLiveData
import format.time.EmittingLiveObserver as LiveDataObservable
import rxutils.subscribeByDefaults
import app.rx.helpers.withLoadingCallback as withProgress
import app.rx.helpers.withLoadingCallback as withProgressMaybe
import app.retry.BackoffDelayCalculator as MapsController
import app.features4.FeatureFlags as FeatureToggles
import io.reactivex.Observable
import nj.b_2 as Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.a_2
import logging.Logger
import support.SupportLogDecorator as AnalyticsLogger
import app.inject2.LogParams
import map.geometry.CurrentRegionProvider
import app.order3.ActiveOrderNavigatorState
import app.order3.NavigationState
import app.order3.OrderStatus2 as OrderStatus
import driver.navigation.NavigationTrigger
import navigation.NavigationPresenter
import app.diagnostics2.SwitchedFunction
import app.permission.PermissionAvailability as NavigatorAvailability
import api2.ErrorCode
import app.order4.ActiveOrder as ActiveOrderData
import app.order4.Order
import api.contract.RequestApi as OrderFeatures
import orderpoints.OrderPoints
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order.model.RegularOnWayPaidWaitTimer
import app.store.SessionStore as DefaultRouteProvider
import app.activeorder.mapping.RouteChangeChecker
import app.usecase.ModelStringOperation as OrderScreenRouter
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import schedulers.SchedulerProvider
import app.issues.AuthChecker as SessionExpirationChecker
import app.order9.ConfirmedFlag as FreightContractConfirmed
import app.order9.DeclinedFlag as FreightContractDeclined
import app.order9.FlaggedOutcome as OrderStatusEvent
import ride.order.state.SheetState
import app.cache2.EventSink as SliderRouter
import app.order9.CancelResult
import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItemStatus
import delivery.countActiveOrders as currentItemType
import delivery.findFirstActiveOrder as findCurrentItem

/**
 * deliveryItemId supplies the id that getOrderId returns and that keys the change-status button
 * stream. activeOrderData is the order that the button logic and the click handlers read.
 */
class OrderViewModel(
    val deliveryItemId: LiveData<String>,
    val activeOrderData: LiveData<ActiveOrderData>,
    private val waitingState: LiveData<RidesPaidStatus>,
    private val isPaidWaiting: LiveData<Boolean>,
    val orderFeatures: OrderFeatures,
    private val orderStatusUseCase: OrderStatusUseCase,
    val dialogState: MutableLiveData<CancelResult?>,
    @JvmField val orderIdHolder: q1_2,
    @JvmField val sliderViewModel: PaidWaitingViewModel,
    private val finishOrderUseCase: FinishOrderUseCase,
    private val changeStatusUseCase: ChangeActiveOrderStatusUseCase,
    private val stageChangeUseCase: GetShouldAutoStartNavigationNowUseCase,
    private val orderInfoUseCase: ChangeOnWayPaidWaitingStateUseCase,
    routeChangeChecker: RouteChangeChecker,
    val eventLogger: AnalyticsLogger,
    @JvmField val analyticsTracker: Tracker,
    private val orderStatusRepository: OrderStatusRepository,
    private val featureToggles: FeatureToggles,
    @JvmField val paidWaitingUseCase: PaidWaitingUseCase,
    private val orderRoutesUseCase: OrderRoutesUseCase,
    private val connectionChecker: SessionExpirationChecker,
    private val sliderRouter: SliderRouter,
    private val orderScreenRouter: OrderScreenRouter,
    private val sliderVisibleEvent: LiveData<Unit>,
    private val speedingStatsProvider: CurrentRegionProvider,
    private val navigatorAvailability: NavigatorAvailability,
    private val routeProvider: DefaultRouteProvider,
    private val mapsController: MapsController,
    schedulers: SchedulerProvider,
    base: (Disposable) -> Disposable,
    other: (Throwable) -> Unit,
) : BaseViewModel(
    schedulers,
    base,
    other
) {

    // Counts finish-request failures for one order and delivery item. handleError creates it with
    // a count of 1 and increments it, and a successful updateOrderStatus clears it, so the next
    // failure starts counting again.
    class RetryState(
        var orderId: String,
        var deliveryItemId: String,
        var retryCount: Int,
    )

    companion object {

        /**
         * Re-reads all state on every call and ignores which source fired. It publishes nothing
         * when the navigator is unavailable or there is no active order, so buttonType keeps its
         * last value. The order of the when branches decides ties: a running paid-waiting timer
         * beats everything, then a started navigator, then the status-specific start cases, then
         * the in-sheet slide case.
         */
        @JvmStatic
        fun publishButtonType(
            viewModel: OrderViewModel,
            liveData: MediatorLiveData<ButtonShowType>
        ) {
            if (!viewModel.isNavigatorAvailable()) return
            val isNavigatorStarted = viewModel.waitingState.value?.isNavigatorStarted == true
            // Only a RegularOnWayPaidWaitTimer with a count above 0 counts as started. A null
            // timer or any other timer type gives false.
            val isPaidWaitingTimerStarted =
                (viewModel.sliderViewModel.paidWaitingTimeLeft.value as? RegularOnWayPaidWaitTimer)?.count?.let { it > 0 }
                    ?: false
            val currentState = viewModel.navigationSubject.value
            viewModel.activeOrderData.value?.let { activeOrderData ->
                val order = activeOrderData.order
                val orderStatus = order.status
                val orderId = order.id
                val isNotRequested = currentState?.navigationState ==
                        NavigationState.NAVIGATION_NOT_REQUESTED
                // A routes-not-found state only asks for a start when its session id differs from
                // the last navigated one. When navigationSubject has no value yet, both this flag
                // and isNotRequested are false.
                val isRoutesNotFound = currentState?.activeOrderScreenSessionId != viewModel.lastNavigatedId.get() &&
                        currentState?.navigationState == NavigationState.NAVIGATION_ROUTES_NOT_FOUND
                val shouldStart = isNotRequested || isRoutesNotFound
                val finishOrderButtonState = when {
                    isPaidWaitingTimerStarted -> ButtonShowType.SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET
                    isNavigatorStarted -> {
                        // While the navigator runs, paid waiting still moves the slide outside the
                        // sheet.
                        if (viewModel.isPaidWaiting.value == true) {
                            ButtonShowType.SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET
                        } else {
                            ButtonShowType.SLIDE_BUTTON_IN_BOTTOM_SHEET
                        }
                    }
                    orderStatus == OrderStatus.ASSIGNED && shouldStart ->
                        ButtonShowType.START_NAVIGATOR_BUTTON
                    // ON_WAY offers the navigator only if the order has destinations or
                    // routeProvider holds a stored session for this order id.
                    orderStatus == OrderStatus.ON_WAY && shouldStart && (
                            order.destinations.isNotEmpty() || viewModel.routeProvider.loadSession(orderId) != null
                            ) -> ButtonShowType.START_NAVIGATOR_BUTTON
                    orderStatus == OrderStatus.MAKE_REFUND &&
                            shouldStart -> ButtonShowType.START_NAVIGATOR_BUTTON
                    // The "!= false" lets a missing current delivery item pass. Only an item whose
                    // status is outside IN_QUEUE and ON_WAY, or paid waiting being on, or any
                    // destination, sends the case to the else branch.
                    a_2.o(activeOrderData.order.status)
                            && activeOrderData.orderTaximeter?.isPaidWaitingOn != true
                            && activeOrderData.order.details.deliveryInfoB2C?.findCurrentItem()?.status
                            ?.let {
                                it in setOf(
                                    DeliveryItemStatus.IN_QUEUE,
                                    DeliveryItemStatus.ON_WAY
                                )
                            } != false
                            && activeOrderData.order.destinations.isEmpty() ->
                        ButtonShowType.SLIDE_BUTTON_IN_BOTTOM_SHEET
                    else -> ButtonShowType.SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET
                }
                liveData.value = finishOrderButtonState
            }
        }


        /**
         * The starter is shown only when the button type is START_NAVIGATOR_BUTTON and
         * slideAvailable is true. While the order status is unknown, nothing is published.
         */
        @JvmStatic
        fun publishNavigatorButton(
            viewModel: OrderViewModel,
            liveData: MediatorLiveData<StartNavigatorButtonModel>
        ) {
            val orderStatus = viewModel.activeOrderData.value?.order?.status
            val finishOrderButtonState = viewModel.buttonType.value
            val slideAvailable = viewModel.slideAvailable.value == true
            val shouldShowNavigatorStarter =
                finishOrderButtonState == ButtonShowType.START_NAVIGATOR_BUTTON && slideAvailable
            if (orderStatus != null) {
                liveData.value = StartNavigatorButtonModel(shouldShowNavigatorStarter, orderStatus)
            }
        }

    }

    val isSlideEnabled = SingleEventLiveData<Boolean>()
    val isProcessing = SingleEventLiveData<Boolean>()
    // retryAction and failedAction are set by handleError with the slide button state of the
    // active order.
    val retryAction = SingleEventLiveData<OrderStatusEvent>()
    val navigationEvent = SingleEventLiveData<NavigationTrigger>()
    val statusEvent = SingleEventLiveData<OrderOutcome>()
    val failedAction = SingleEventLiveData<OrderStatusEvent>()
    /** Raised when a status change fails with an error other than a dialog one (OrderStatusConsumer 0). */
    val statusChangeFailed = SingleEventLiveData<Boolean>()

    /** The driver asked to return the parcel (the help dialog); true shows the refund confirmation. */
    val returnParcelRequested = SingleEventLiveData<Boolean>()
    // The code sheet to open: the order id, the stage's code message and code length.
    val inputCodeEvent = SingleEventLiveData<Triple<String, String, Int>>()
    // Shares one subscription to the router and replays the SheetOrderIdChanged events already seen to
    // later subscribers.
    private val actionStream: Observable<SliderEvent.SheetOrderIdChanged> = sliderRouter.observe()
        .filter { it is SliderEvent.SheetOrderIdChanged }
        .map { it as SliderEvent.SheetOrderIdChanged }
        .cacheWithInitialCapacity(1)
    // Starts the navigator as the navigation states ask (SwitchedFunction kind 14); its last route
    // is the screen session navigated last.
    private val navigationPresenter = NavigationPresenter(mapsController)
    // Starts false, which keeps the navigator starter hidden until something sets it true. It is
    // also a buttonType source, so changing it re-runs publishButtonType.
    val slideAvailable = MutableLiveData(false)
    // This is the presenter's own AtomicReference, so the set in init's navigation pipeline also
    // changes the presenter's lastRouteId.
    val lastNavigatedId: AtomicReference<String?> = navigationPresenter.lastRouteId
    // A BehaviorSubject, so publishButtonType can read the latest navigator state through .value
    // at any time. It is fed by the fetch pipeline in init.
    @JvmField var navigationSubject = BehaviorSubject.create<ActiveOrderNavigatorState>()
    private var retryState: RetryState? = null
    // Must be assigned before retryStatusChange runs; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var changeOrderStatusError: OrderScreenState
    private var pendingDisposable: Disposable? = null
    private var destinationDisposable: Disposable? = null
    private var finishDisposable: Disposable? = null
    // The order status seen at the last onStatusButtonClick.
    var lastStatus: OrderStatus? = null
    private var stageDisposable: Disposable? = null
    // Each slider-visible event becomes a RouteState for getOrderId's value at that moment, which
    // may be null.
    val routeState: LiveData<RouteState> = sliderVisibleEvent.mapLiveData { RouteState(getOrderId()) }
    // A Unit for each order update; observing it keeps the order data flowing.
    val updateEvent =
        MediatorLiveData<Unit>().apply { addSource(activeOrderData) { value = Unit } }
    val buttonType: LiveData<ButtonShowType>
    val navigatorButtonState: LiveData<StartNavigatorButtonModel>
    private var changeStatusButtonDisposable: io.reactivex.disposables.Disposable? = null
    // The change-status button's model for the order in deliveryItemId, from orderScreenRouter
    // (the button model use case). A new id drops the stream of the previous one.
    val changeStatusButtonLiveData: LiveData<ChangeOrderStatusButtonModel> = deliveryItemId.switchMap { orderId ->
        val button = MutableLiveData<ChangeOrderStatusButtonModel>()
        changeStatusButtonDisposable?.dispose()
        // Results arrive on the ui scheduler and errors go to onError. addDisposable also ties the
        // stream to the view model's lifetime.
        changeStatusButtonDisposable = orderScreenRouter.execute(orderId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(button::setValue, ::onError)
            .also(::addDisposable)
        button
    }

    // Property initializers above run before this block, so navigationSubject and slideAvailable
    // already exist here. buttonType must be assigned before the navigator mediator is built from
    // it.
    init {
        val buttonTypeMediator = MediatorLiveData<ButtonShowType>()
        // Each source only re-triggers publishButtonType; the emitted value is not used.
        buttonTypeMediator.addSource(waitingState.copyLiveData()) { publishButtonType(this, buttonTypeMediator) }
        buttonTypeMediator.addSource(sliderViewModel.paidWaitingTimeLeft) { publishButtonType(this, buttonTypeMediator) }
        // distinctUntilChanged on the status means order updates with an unchanged status do not
        // recompute the button.
        buttonTypeMediator.addSource(activeOrderData.mapLiveData { it.order.status }.distinctUntilChanged()) { publishButtonType(this, buttonTypeMediator) }
        buttonTypeMediator.addSource(isPaidWaiting.copyLiveData()) { publishButtonType(this, buttonTypeMediator) }
        buttonTypeMediator.addSource(slideAvailable.copyLiveData()) { publishButtonType(this, buttonTypeMediator) }

        // Navigation state changes also recompute the button, since publishButtonType reads
        // navigationSubject.value. An error is logged and ends this stream quietly.
        changeRobot(
            navigationSubject.distinctUntilChanged()
                .observeOn(schedulers.trampoline())
                .doOnNext { publishButtonType(this, buttonTypeMediator) }
                .doOnError { Logger.e(it) }
                .onErrorResumeNext(Observable.empty())
                .subscribe()
        )

        buttonType = buttonTypeMediator.copyLiveData()

        val navigatorButtonMediator = MediatorLiveData<StartNavigatorButtonModel>()
        navigatorButtonMediator.addSource(buttonType.copyLiveData()) { publishNavigatorButton(this, navigatorButtonMediator) }
        navigatorButtonMediator.addSource(slideAvailable.copyLiveData()) { publishNavigatorButton(this, navigatorButtonMediator) }
        navigatorButtonState = navigatorButtonMediator.copyLiveData()

        // Mirrors isPaidWaiting into isSlideEnabled. An error goes to onError and stops the
        // mirroring instead of propagating.
        changeRobot(
            LiveDataObservable(isPaidWaiting.copyLiveData(), schedulers).observable
                .doOnNext { isSlideEnabled.value = it }
                .doOnError { onError(it) }
                .onErrorResumeNext(Observable.empty())
                .subscribe()
        )

        // Whether to subscribe is decided once, at construction. Each SheetOrderIdChanged fetches
        // a navigator state for its order id (an empty string if null) and start mode. switchMap
        // drops the fetch of an earlier event, equal consecutive states are skipped, and the rest
        // go into navigationSubject.
        if (isNavigatorAvailable()) {
            changeRobot(
                actionStream.switchMap { event -> orderFeatures.fetchRequest(event.orderId.orEmpty(), event.startInNavigatorMode) }
                    .distinctUntilChanged()
                    .observeOn(schedulers.newThread())
                    .doOnNext { navigationSubject.onNext(it) }
                    .doOnError { Logger.e(it) }
                    .onErrorResumeNext(Observable.empty())
                    .subscribe()
            )
        }

        // Holds the current state's navigator start (its triggers go to navigationEvent) so each new
        // navigation state disposes the previous one before starting another.
        val routesCalculationDisposable = Ref.ObjectRef<Disposable?>()
        // Shared by every SwitchedFunction built below and never reset here, so the count carries
        // across navigation states.
        val routeRetryCount = Ref.IntRef()
        // The switchMap passes each state on unchanged so its session id can be recorded in
        // lastNavigatedId. The triggers are posted with postValue because they may arrive off the
        // main thread.
        changeRobot(
            navigationSubject.switchMap { activeOrderNavigationState ->
                routesCalculationDisposable.element?.dispose()
                @Suppress("UNCHECKED_CAST")
                routesCalculationDisposable.element = Disposable.of(
                    (SwitchedFunction(retryCount = routeRetryCount, presenter = navigationPresenter).apply(activeOrderNavigationState) as Observable<NavigationTrigger>)
                        .subscribe { navigationEvent.postValue(it) }
                )
                Observable.just(activeOrderNavigationState)
            }
                .observeOn(schedulers.newThread())
                .doOnNext { lastNavigatedId.set(it.activeOrderScreenSessionId) }
                .doOnError { Logger.e(it) }
                .onErrorResumeNext(Observable.empty())
                .subscribe()
        )
    }

    // The outcome event is always DeliveredOutcome. The delivery item becomes DELIVERED only for
    // TerminalStatus.DELIVERED; every other status marks it CANCELED.
    fun completeOrder(status: TerminalStatus) {
        statusEvent.value = DeliveredOutcome(status)
        updateOrderStatus(
            if (status == TerminalStatus.DELIVERED) DeliveryItemStatus.DELIVERED else DeliveryItemStatus.CANCELED
        )
    }

    // With more than one delivery item and a status other than MAKE_REFUND, only the current item
    // is marked ARRIVED. For example, 3 items on ON_WAY take that path, while a single item sends
    // a wait request for the order with both flags true. Throws NullPointerException when there is
    // no active order.
    fun confirmArrival() {
        getActiveOrder()?.let { order ->
            with(order) {
                if (details.deliveryInfoB2C?.deliveryItems?.size?.let { it > 1 } == true && status != OrderStatus.MAKE_REFUND) {
                    updateOrderStatus(DeliveryItemStatus.ARRIVED)
                } else {
                    changeRobot(
                        lj.l_2.of(orderInfoUseCase.fetchOrder(OrderWaitRequest(id, true, true))
                            .subscribeOn(schedulers.newThread())
                            .observeOn(schedulers.trampoline()))
                            .withProgressMaybe(paidWaitingUseCase::execute)
                            .subscribe({ }, { cause ->
                                this@OrderViewModel.onError(cause)
                            }, { })
                    )
                }
            }
        } ?: throw NullPointerException("activeOrder is null")
    }

    // The analytics events are sent even when there is no active order. In that case only a
    // warning is logged, and no payment log or order id event follows.
    fun onFinishClick() {
        val overspeedStats = speedingStatsProvider.currentRegion()
        analyticsTracker.dispatchScreen(
            AnalyticsEvent(
                "Order - Stage - Finish Click",
                mapOf(
                    "low_overspeeding" to overspeedStats.lowOverSpeedCounter,
                    "high_overspeeding" to overspeedStats.highOverSpeedCounter
                )
            )
        )
        analyticsTracker.hub.finishStage().trackClick()
        activeOrderData.value?.run {
            val orderId = order.id
            val params = LogParams().apply {
                putString(
                    "calculated_order_price_key", orderTaximeter?.calculatedOrderPrice
                        .toString()
                )
            }
            params.put("order_id", orderId)
            eventLogger.logEvent(R.string.log_open_payment, params)
            @Suppress("UNCHECKED_CAST")
            (orderIdHolder.b as SingleEventLiveData<String>).value = orderId
        } ?: Logger.warn(IllegalStateException("Active order is null"))
    }

    // Clears the processing flag, then replays the stored failure. An empty state reopens the
    // finish flow, and an error state reissues changeStatus with its stored values.
    fun retryStatusChange() {
        isProcessing.value = false
        changeOrderStatusError.run {
            when (this) {
                is EmptyScreenState -> onFinishClick()
                is ErrorState -> changeStatus(alert, isSilent)
            }
        }
    }

    // requireNotNull throws IllegalArgumentException when there is no current delivery item or
    // deliveryItemId has no value. The previous request is disposed first, so only the latest
    // update is in flight. Success clears retryState, and failure goes to the retry handling with
    // the same order and item ids.
    private fun updateOrderStatus(status: DeliveryItemStatus) {
        finishDisposable?.dispose()
        val deliveryItem = getCurrentStage()?.findCurrentItem().run {
            requireNotNull(this)
        }
        val orderId = getOrderId().run { requireNotNull(this) }
        finishDisposable = changeRobot(
            lj.a_2.of(orderStatusRepository.updateStatus(orderId, deliveryItem.id, status)
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline()))
                .withProgress(paidWaitingUseCase::execute)
                .subscribe({ retryState = null }, { error ->
                    handleError(error, orderId, deliveryItem.id)
                })
        )
    }


    fun sendStatusUpdate(orderStatus: OrderStatus) {
        // Skipped when the 2GIS map toggle is on but the 2GIS navigator is not installed, and whenever the navigator is
        // available; it also needs a deliveryItemId.
        if (featureToggles.gisMapEnabled.enabled && !connectionChecker.isAuthorized()) return
        if (isNavigatorAvailable()) return
        // Each request is fire-and-forget: earlier ones are not disposed, and only errors are
        // reported, through onError.
        if (deliveryItemId.value != null) {
            changeRobot(
                stageChangeUseCase.execute(orderStatus)
                    .subscribeOn(schedulers.newThread())
                    .observeOn(schedulers.trampoline())
                    .subscribe({ }, { err -> onError(err) })
            )
        }
    }

    /** An order alert's action button (DeliveryOrderFragment.onAlertActionClicked) moves the order on as the status button does. */
    fun handleAlertAction() = onStatusButtonClick()

    // Moves the order one step on from its current status. ASSIGNED goes to READY_FOR_COLLECTION
    // and READY_FOR_COLLECTION goes to ON_WAY, both without settling paid waiting. ON_WAY and
    // MAKE_REFUND branch further, and any other status is only logged.
    fun onStatusButtonClick() {
        activeOrderData.value?.let {

            lastStatus = it.order.status

            when (lastStatus) {

                OrderStatus.ASSIGNED -> {
                    analyticsTracker.trackScreen("Order - Stage - Ready To Collect Click")
                    analyticsTracker.hub.orderStage().trackReadyToCollect()
                    deliveryItemId.value?.let { orderId ->
                        eventLogger.logOrderEvent(R.string.log_arrived_press, orderId)
                    }
                    changeStatus(OrderStatus.READY_FOR_COLLECTION, false)
                }

                OrderStatus.ON_WAY -> {
                    // True when paid waiting is on and on-way paid waiting is not marked
                    // available; a null availability counts as unavailable.
                    val isCallFromWaitingState = it.orderTaximeter?.isPaidWaitingOnWayAvailable != true &&
                            it.orderTaximeter?.isPaidWaitingOn == true

                    when {
                        isCallFromWaitingState -> sliderViewModel.finishPaidWaiting()
                        // With the navigator available and the order at a point, that point's
                        // destination is finished. The fallback to handleOrderFinish happens only
                        // when the point or its hash id is missing.
                        isNavigatorAvailable() && getActiveOrder()?.let(OrderPoints::isAtPoint) == true -> {
                            getActiveOrder()?.let(OrderPoints::currentPoint)?.hashId?.let { destinationId ->
                                getOrderId()?.let { orderId ->
                                    analyticsTracker.dispatchScreen(
                                        AnalyticsEvent(
                                            "Order - Stage - On Destination Point Click",
                                            mapOf(
                                                "order_id" to orderId,
                                                "destination_Point_Id" to destinationId
                                            )
                                        )
                                    )

                                    destinationDisposable?.dispose()

                                    // Progress is reported through paidWaitingUseCase. This
                                    // request is held only in destinationDisposable, which the
                                    // next destination press disposes.
                                    destinationDisposable = lj.a_2.of(finishOrderUseCase.execute(orderId, destinationId)
                                        .subscribeOn(schedulers.newThread()))
                                        .withProgress { inProgress -> paidWaitingUseCase.execute(inProgress) }
                                        .subscribeByDefaults { error -> Logger.e(error) }
                                }
                                // Returning Unit keeps the elvis fallback from running when
                                // getOrderId is null; in that case nothing happens.
                                Unit
                            } ?: handleOrderFinish()
                        }
                        else -> handleOrderFinish()
                    }
                }

                // confirmArrival always sends the wait request for MAKE_REFUND, since its per-item
                // branch excludes this status.
                OrderStatus.MAKE_REFUND -> {
                    if (it.orderTaximeter?.isPaidWaitingOn == true) {
                        onFinishClick()
                    } else {
                        confirmArrival()
                    }
                }

                OrderStatus.READY_FOR_COLLECTION -> {
                    analyticsTracker.trackScreen("Order - Stage - On The Way Click")
                    analyticsTracker.hub.orderStage().trackOnTheWay()
                    deliveryItemId.value?.let { orderId ->
                        eventLogger.logOrderEvent(R.string.log_order_on_way_pressed_on_accepted_order_screen, orderId)
                    }
                    changeStatus(OrderStatus.ON_WAY, false)
                }
                else -> Logger.d("Unable to handle current order status: %s", it.order.status)

            }
            Unit
        } ?: Logger.e(NullPointerException("activeOrder is null"))
    }


    // Disposes the previous status request first. The progress flag goes true on subscribe and
    // false in doFinally, which runs on success, on error and on dispose. With no active order,
    // only a warning is logged.
    fun changeStatus(status: OrderStatus, shouldSettlePaidWaiting: Boolean) {
        activeOrderData.value?.let { order ->
            stageDisposable?.dispose()
            stageDisposable = changeRobot(
                changeStatusUseCase.updateStatus(order.order.id, status, shouldSettlePaidWaiting)
                    .subscribeOn(schedulers.newThread())
                    .observeOn(schedulers.trampoline())
                    .doOnSubscribe { paidWaitingUseCase.execute(true) }
                    .doFinally { paidWaitingUseCase.execute(false) }
                    .subscribe({ }, { error ->
                        onError(error)
                    }, { })
            )
        } ?: Logger.warn(IllegalStateException("Active order is null"))
    }

    fun getCurrentStage(): DeliveryInfoB2C? = getActiveOrder()?.details?.deliveryInfoB2C


    // Throws when there is no active order. MAKE_REFUND or a hidden destination gives the declined
    // flag; a null chat availability counts as false.
    fun getSlideButtonState(): OrderStatusEvent = requireNotNull(getActiveOrder()).run {
        val chatAvailable = isSupportChatAvailable?.let { it } ?: false
        if (status == OrderStatus.MAKE_REFUND || details.isDestinationHidden) {
            FreightContractDeclined(chatAvailable)
        } else {
            FreightContractConfirmed(chatAvailable)
        }
    }

    // Chooses the outcome from currentItemType's number. 1 gives a cancel outcome, with the
    // matching item count when any item passes a_2.n. 2 gives a return outcome. Other even
    // numbers, such as 0 or 4, fail, and odd ones such as 3 give StatusState. A negative odd
    // number such as -3 has -3 % 2 = -1 and gives null.
    fun getDeliveryStatusAction(status: TerminalStatus): OrderOutcome? {
        val deliveryInfo = getCurrentStage() ?: return null
        val deliveryType = deliveryInfo.currentItemType() ?: return null
        return when (deliveryType) {
            1 -> {
                val item = getCurrentStage()
                val isAfterFlag = item?.deliveryItems?.any { a_2.n(it.status) } == true
                if (isAfterFlag) CanceledWithPriceOutcome(
                    status,
                    deliveryInfo.deliveryItems.count { a_2.n(it.status) }
                ) else CanceledOutcome(status)
            }
            2 -> ReturnedOutcome(status)
            else -> when (deliveryType % 2) {
                0 -> FailedOutcome(status)
                1 -> StatusState(status)
                else -> null
            }
        }
    }

    fun getActiveOrder(): Order? = activeOrderData.value?.order

    /** The code input button: the screen opens the code sheet for the active order's stage. */
    fun onCodeInputActionClicked(offerReturnPossibility: Boolean) {
        val orderId = getActiveOrder()?.id ?: return
        val codeInfo = getActiveOrder()?.deliveryDetails?.codeInfo
        // A missing codeInfo sends an empty message and a code length of 0.
        inputCodeEvent.value = Triple(orderId, codeInfo?.inputCodeInfoMessage.orEmpty(), codeInfo?.codeLength ?: 0)
    }

    // The id comes from deliveryItemId, not from the active order; updateOrderStatus and the
    // destination request use it as the order id.
    fun getOrderId(): String? = deliveryItemId.value

    // With more than one delivery item, a current item on IN_QUEUE or ON_WAY confirms arrival, and
    // other statuses may mark the item DELIVERED. With no current item nothing happens. A single
    // item confirms arrival only when on-way paid waiting is available and paid waiting is
    // explicitly false; a null flag goes to onFinishClick.
    fun handleOrderFinish() {
        val activeOrder = activeOrderData.value
        val order = activeOrder?.order
        Logger.i(
            "order.status: [%s], activeOrderData.orderTaximeter?.isPaidWaitingOn: [%b]",
            order?.status, activeOrder?.orderTaximeter?.isPaidWaitingOn
        )
        if (order?.details?.deliveryInfoB2C?.deliveryItems?.size?.let { it > 1 } == true) {
            val deliveryItem = getCurrentStage()?.findCurrentItem()
            if (deliveryItem != null) {
                when (deliveryItem.status) {
                    DeliveryItemStatus.IN_QUEUE, DeliveryItemStatus.ON_WAY -> { confirmArrival() }
                    else -> if (getDeliveryStatusAction(TerminalStatus.DELIVERED) !is DeliveredOutcome) {
                        updateOrderStatus(DeliveryItemStatus.DELIVERED)
                    }
                }
            }
        } else {
            if (activeOrder?.orderTaximeter?.isPaidWaitingOnWayAvailable == true &&
                activeOrder?.orderTaximeter?.isPaidWaitingOn == false) {
                confirmArrival()
                return
            }
            onFinishClick()
        }
    }

    // Repeats the finish request up to three times for the same delivery item, then reports failure
    fun handleError(cause: Throwable, orderId: String, deliveryItemId: String) {
        Logger.error(cause, "ErrorMessage ${cause.message}")
        // Only this error code enters the retry path; any other failure goes straight to
        // onError.
        if (cause is NetworkException &&
            cause.errorCode == ErrorCode.WRONG_DISTANCE_FOR_FINISH_ORDER_WITH_DELIVERY_TARIFF.code) {
            // Traced for one order and item: the first failure creates the state with 1 and emits
            // retry. The next two raise it to 2 and then 3, each emitting retry. The fourth, at 3,
            // emits failedAction, and so does every later one, since the count stays 3. A
            // different order or item replaces the state and starts again at 1.
            val state = retryState
            if (state != null && state.orderId == orderId && state.deliveryItemId == deliveryItemId) {
                if (state.retryCount < 3) {
                    state.retryCount++
                    retryAction.value = getSlideButtonState()
                    return
                }
                failedAction.value = getSlideButtonState()
            } else {
                retryState = RetryState(orderId, deliveryItemId, 1)
                retryAction.value = getSlideButtonState()
            }
        } else {
            onError(cause)
        }
    }

    /** Where ErrorLogConsumer's other kinds report their fixed text: the app's log. */
    @JvmField val errorReporter: logging.Logger2.Delegate = Logger

    /** Hands a subscription to the screen's onSubscribe, which ends it with the screen. */
    private fun changeRobot(disposable: io.reactivex.disposables.Disposable): Disposable = onSubscribe(Disposable.of(disposable))

    /** A failure that is not a finish request's (ErrorLogConsumer kind 0) goes to the screen's error handler. */
    fun handleError(cause: Throwable) = onError(cause)

    // Queried on every call, while init's navigator fetch subscription was decided once at
    // construction.
    fun isNavigatorAvailable(): Boolean = navigatorAvailability.isAvailable()

    // actionStream keeps only SheetOrderIdChanged, so this stored event does not start a navigator
    // fetch.
    fun onSliderVisible() {
        analyticsTracker.trackEvent("Slider become visible")
        sliderRouter.store(SliderEvent.ChangeStatusVisibleState)
    }

}

/*
 * Assembles the state of the active-order screen from Rx use cases, exposing it as LiveData for
 * the order, its status, route, markers and dialogs, and splitting the screen's behaviour across
 * child view models that share some of that state. Most order-scoped streams are switchMaps keyed
 * on activeOrderResetSignal, so each value set on that signal rebuilds them. The rider-location
 * and route-point streams follow orderIdLiveData instead. Every child receives screenEventLiveData
 * and a callback that registers its subscriptions with this view model, which disposes them in
 * onCleared. The init block must assign activeOrderLiveData and orderStatusLiveData before the
 * children that take them as arguments are built.
 */
package activeorder.ui

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.permission.PermissionAvailability as GetCityNavigatorAvailabilityUseCase
import com.google.android.play.core.assetpacks.q1_2
import activeorder.di.BaseAppComponent
import activeorder.presentation.OrderViewModel as ChangeOrderStatusViewModel
import activeorder.presentation.ContactViewModel
import activeorder.presentation.ArrivalTimerViewModel as DeliveryStatusViewModel
import activeorder.presentation.DriverAlertsViewModel
import activeorder.presentation.OrderCancelViewModel
import activeorder.presentation.RejectOrderHandler
import activeorder.presentation.InputCodeViewModel
import activeorder.presentation.ActiveOrderHelpHandler
import activeorder.presentation.ArrivalViewModel
import arrival.ArrivalResources
import activeorder.presentation.ActiveOrderViewModel as OrderDetailsViewModel
import activeorder.presentation.ActiveOrderRequest as OrderEventsViewModel
import activeorder.presentation.PaidWaitingViewModel
import delegate.StoryViewModel
import app.di26.ComponentRegistry as Dependencies
import order.imgoing.ImGoingAnalytics as IAmGoingDialogAnalytics
import app.ApiErrorConsumer
import app.errorlog.FeatureLogConsumer
import app.ErrorLogConsumer
import app.errorlog.ThrowableLogConsumer
import app.order9.RejectDecision as ActiveOrderDialog
import app.order9.CancelResult
import app.features4.FeatureFlags
import ru.zennomex.driver.api.data.GeoPoint
import activeorder.api.usecase.GetOrderCancelInfoUseCase as GetOrderCancelEntityUseCase
import api.contract.RequestApi as NavigatorInteractor
import api.contract.EventFactory as RejectActiveOrderUseCase
import api.contract.ObservableStringStore as RejectOrderInteractor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import livedata.CombineLatestObserver
import app.livedata.SingleEventLiveData
import androidx.lifecycle.distinctUntilChanged as distinct
import androidx.lifecycle.map as mapValue
import androidx.lifecycle.switchMap as switchMapEvent
import androidx.lifecycle.switchMap as switchMapValue
import app.inject2.LogParams
import activeorder.mapping.TimerMapper as ActiveOrderToDeliveryStatusModelMapper
import app.activeorder.mapping.OrderAddressStateMapper as ActiveOrderToOrderDetailsBottomSheetModelMapper
import app.activeorder.mapping.CommunicationButtonsMapper as DomainToUiRiderCommunicationInfoMapper
import app.activeorder.mapping.TripSummaryMapper as EstimatedRouteDataToSelectRouteModelMapper
import app.activeorder.mapping.ExtendedWaitTimerMapper as ExtendedRiderWaitTimerToPaidWaitTimerModelMapper
import app.activeorder.mapping.OnWayPaidWaitTimerMapper as OnWayPaidWaitTimerToPaidWaitTimerModelMapper
import app.activeorder.mapping.ActiveOrderTimerMapper as OptionalAssignedOrderTimerToAssignedTimerModelMapper
import app.activeorder.mapping.RouteOptionalMapper as OptionalRouteToDrawRouteDataMapper
import app.activeorder.mapping.RouteChangeChecker as OrderStatusToChangeStatusButtonModelMapper
import app.activeorder.mapping.RiderMarkerMapper as RiderModelMapper
import feature.FeatureMediator
import app.order.model.OrderChangedEvent as GetOrderByIdQueryRequestWrapper
import app.model2.SelectRouteModel
import motivation.NotifyDriverMotivationChangedUseCase
import map.geometry.MapTileSource as GetLocationIconTypeUseCase
import map.geometry.MapFilterSource as GetNavigatorDistanceAndDurationObservableUseCase
import map.geometry.CurrentRegionProvider as GetOverSpeedCountersUseCase
import map.geometry.MapMessageSink as InitiateOverSpeedCounterUseCase
import map.geometry.CameraIdleSource as ObserveActionOnMapByUserUseCase
import app.issues.AuthChecker as Is2GisNavigatorInstalledUseCase
import app.map.marker.DestinationMarker
import app.map.marker.DrawRouteData
import app.map.marker.DriverMarkerType as LocationIcon
import app.map.marker.NavigatorDistanceAndDuration
import navmodel.NavigatorRoute
import app.map.marker.RiderMarker
import observer.FilterObserver
import app.order4.ActiveOrder
import driver.contracts.RequestFactory as RequestLocationPermissionInteractor
import app.store.ToggleStore as CheckDrawOverlayPermissionProvider
import app.store.SessionStore as OrderDestinationRepository
import resources2.StringResolver as Resources
import app.retry.BackoffDelayCalculator as GetDelayForRetryObservableUseCase
import retry.RetryStrategies.create as createRetryHandler
import app.network3.RequestExecutor as GetRiderPhoneUseCase
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.LocationPermissionRationale as LocationPermissionRationaleResourceProvider
import schedulers.SchedulerProvider
import app.usecase.BooleanStringOperation as ObserveChangeOrderStatusButtonEnabledUseCase
import app.usecase.ModelStringOperation as ObserveChangeOrderStatusButtonModelUseCase
import app.order3.OrderStatus2 as OrderStatus
import ru.zennomex.driver.core.network.exceptions.NetworkException
import story.TriggerShowStoryUseCase
import support.SupportLogDecorator
import app.cache2.EventSink as ActiveOrderUiEventsRepository
import uimodel.OrderLoadedState
import activeorder.domain.AcceptOrderPaidWaitTimeUseCase
import activeorder.domain.ActiveOrderAlertsUseCase
import activeorder.domain.ChangeActiveOrderStatusUseCase
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase
import activeorder.domain.GetActiveDestinationMarkersUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.GetActiveOrderRoutePointsObservableUseCase
import activeorder.domain.GetAssignedTimerObservableUseCase
import activeorder.domain.GetOnWayPaidWaitTimerObservableUseCase
import activeorder.domain.GetPreferredContactRiderMethodUseCase
import activeorder.domain.GetRiderCommunicationInfoObservableUseCase
import activeorder.domain.GetRiderLocationRelevanceDelayUseCase
import activeorder.domain.GetRiderMapGeoPointObservableUseCase
import activeorder.domain.GetShouldAutoStartNavigationNowUseCase
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase
import activeorder.domain.NotifyOrderChangesUseCase
import activeorder.domain.ObserveDriveUpToClientEventsUseCase
import activeorder.domain.ObserveCancelledOrderTimerUseCase as PickUpRiderWaitTimerObservableUseCase
import activeorder.domain.ReportRiderMissingUseCase
import activeorder.domain.SetActiveOrderDestinationUseCase as RouteDestinationCompletedUseCase
import activeorder.domain.SendRiderChatTextMessageUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase as SetActiveOrderLoadingState
import activeorder.domain.OrderRoutesUseCase as SetActiveOrderLoadingStateWhenNewOrderStateArrived
import activeorder.domain.OrderStatusRepository as SetDeliveryItemStatusUseCase
import activeorder.domain.SetOrderViewedUseCase
import orderflow.OfferReserver as UpdateActiveOrderDataUseCase
import extensions.isOneOf
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ActiveOrderViewModel2(
    val componentDependenciesHolder: Dependencies,
    val notifyOrderChangesUseCase: NotifyOrderChangesUseCase,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val setOrderViewedUseCase: SetOrderViewedUseCase,
    val getActiveOrderRouteObservableUseCase: GetActiveOrderRouteObservableUseCase,
    @JvmField val getRiderMapGeoPointObservableUseCase: GetRiderMapGeoPointObservableUseCase,
    val getAssignedTimerObservableUseCase: GetAssignedTimerObservableUseCase,
    val getRiderLocationRelevanceDelayUseCase: GetRiderLocationRelevanceDelayUseCase,
    val getActiveDestinationMarkersUseCase: GetActiveDestinationMarkersUseCase,
    val toRiderMarkerMapper: RiderModelMapper,
    val optionalRouteToDrawRouteDataMapper: OptionalRouteToDrawRouteDataMapper,
    val optionalAssignedOrderTimerToAssignedTimerModelMapper: OptionalAssignedOrderTimerToAssignedTimerModelMapper,
    val getZoomMapGeoPointsObservableUseCase: GetZoomMapGeoPointsObservableUseCase,
    val supportLog: SupportLogDecorator,
    val resourceProvider: LocationPermissionRationaleResourceProvider,
    val requestLocationPermissionInteractor: RequestLocationPermissionInteractor,
    @JvmField val setActiveOrderLoadingState: SetActiveOrderLoadingState,
    val getActiveOrderRoutePointsObservableUseCase: GetActiveOrderRoutePointsObservableUseCase,
    val observeDriveUpToClientEventsUseCase: ObserveDriveUpToClientEventsUseCase,
    val initiateOverSpeedCounterUseCase: InitiateOverSpeedCounterUseCase,
    val features: FeatureFlags,
    val isCityNavigatorEnabledUseCase: GetCityNavigatorAvailabilityUseCase,
    val orderDestinationRepository: OrderDestinationRepository,
    val activeOrderUiEventsRepository: ActiveOrderUiEventsRepository,
    getDelayForRetryObservableUseCase: GetDelayForRetryObservableUseCase,
    observeChangeOrderStatusButtonEnabledUseCase: ObserveChangeOrderStatusButtonEnabledUseCase,
    observeChangeOrderStatusButtonModelUseCase: ObserveChangeOrderStatusButtonModelUseCase,
    getOverSpeedCountersUseCase: GetOverSpeedCountersUseCase,
    routeDestinationCompletedUseCase: RouteDestinationCompletedUseCase,
    estimatedRouteDataToSelectRouteModelMapper: EstimatedRouteDataToSelectRouteModelMapper,
    iAmGoingDialogAnalytics: IAmGoingDialogAnalytics,
    activeOrderNavigatorInteractor: NavigatorInteractor,
    triggerShowStoryUseCase: TriggerShowStoryUseCase,
    getNavigatorDistanceAndDurationObservableUseCase: GetNavigatorDistanceAndDurationObservableUseCase,
    @JvmField val featureMediator: FeatureMediator,
    is2GisNavigatorInstalledUseCase: Is2GisNavigatorInstalledUseCase,
    rejectOrderInteractor: RejectOrderInteractor,
    setActiveOrderLoadingStateWhenNewOrderStateArrived: SetActiveOrderLoadingStateWhenNewOrderStateArrived,
    getLocationIconTypeUseCase: GetLocationIconTypeUseCase,
    getRiderPhoneUseCase: GetRiderPhoneUseCase,
    sendRiderChatTextMessageUseCase: SendRiderChatTextMessageUseCase,
    resources: Resources,
    analytics: Analytics,
    changeOnWayPaidWaitingStateUseCase: ChangeOnWayPaidWaitingStateUseCase,
    getRiderCommunicationInfoObservableUseCase: GetRiderCommunicationInfoObservableUseCase,
    getPreferredContactRiderMethodUseCase: GetPreferredContactRiderMethodUseCase,
    reportRiderMissingUseCase: ReportRiderMissingUseCase,
    rejectActiveOrderUseCase: RejectActiveOrderUseCase,
    changeActiveOrderStatusUseCase: ChangeActiveOrderStatusUseCase,
    acceptOrderPaidWaitTimeUseCase: AcceptOrderPaidWaitTimeUseCase,
    getShouldAutoStartNavigationNowUseCase: GetShouldAutoStartNavigationNowUseCase,
    getOrderCancelEntityUseCase: GetOrderCancelEntityUseCase,
    pickUpRiderWaitTimerObservableUseCase: PickUpRiderWaitTimerObservableUseCase,
    getOnWayPaidWaitTimerObservableUseCase: GetOnWayPaidWaitTimerObservableUseCase,
    extendedRiderWaitTimerToPaidWaitTimerModelMapper: ExtendedRiderWaitTimerToPaidWaitTimerModelMapper,
    onWayPaidWaitTimerToPaidWaitTimerModelMapper: OnWayPaidWaitTimerToPaidWaitTimerModelMapper,
    orderStatusToChangeStatusButtonModelMapper: OrderStatusToChangeStatusButtonModelMapper,
    domainToUiRiderCommunicationInfoMapper: DomainToUiRiderCommunicationInfoMapper,
    checkDrawOverlayPermissionProvider: CheckDrawOverlayPermissionProvider,
    updateActiveOrderDataUseCase: UpdateActiveOrderDataUseCase,
    notifyDriverMotivationChangedUseCase: NotifyDriverMotivationChangedUseCase,
    activeOrderToDeliveryStatusModelMapper: ActiveOrderToDeliveryStatusModelMapper,
    val activeOrderToOrderDetailsBottomSheetModelMapper: ActiveOrderToOrderDetailsBottomSheetModelMapper,
    setDeliveryItemStatusUseCase: SetDeliveryItemStatusUseCase,
    observeActionOnMapByUserUseCase: ObserveActionOnMapByUserUseCase,
    activeOrderAlertsUseCase: ActiveOrderAlertsUseCase
) : BaseViewModel() {

    var orderStateDisposable: Disposable? = null
    var orderLoaded: Boolean = false
    var routeDisposable: Disposable? = null
    @JvmField var lastGeoPoint: GeoPoint? = null
    // Holds the timer started by startTimerDisposable, which disposes it before starting another,
    // so at most one of those timers is pending at a time.
    var timerDisposable: Disposable? = null

    // onRepeatQueryDialogYes posts false here before it resets the order streams.
    val stopRepeatQuerySignal = SingleEventLiveData<Boolean>()
    /** A network failure of the delivery code sheet, which the screen shows. */
    val networkError = SingleEventLiveData<NetworkException>()
    // The same instance is shared with changeOrderStatusViewModel, contactViewModel and
    // orderEventsViewModel, and hasPendingNewOrderCheck calls it as its last step.
    val activeOrderStateHandler = q1_2()
    val finishEvent = SingleEventLiveData<Unit>()
    val locationIconLiveData = MutableLiveData<LocationIcon>()
    // Key for the per-order streams. riderGeoPointsLiveData follows it through distinct, while
    // isRiderLocationRelevantLiveData, routePointsLiveData and robotRequestRepository react to
    // every set. hasPendingNewOrderCheck requires it to be non-null whenever the loaded order is
    // NEW.
    val orderIdLiveData = MutableLiveData<String>()
    /**
     * The destination the driver set by hand for the current order, as the order's destination store keeps it
     * (orderDestinationRepository); null when none is kept for it (LoadDestinationFunction, ActiveOrderStateFactory).
     */
    val robotRequestRepository: LiveData<app.order.model.AddressPoint?> =
        orderIdLiveData.mapValue { orderDestinationRepository.loadSession(it) }
    // isOrderLoaded reads isLoaded from here and treats a null value as not loaded.
    val orderLoadedStateLiveData = MutableLiveData<OrderLoadedState>()
    val isNavigatingLiveData = MutableLiveData<Boolean>()
    // Every switchMapEvent in init is keyed on this signal and builds a fresh source when it
    // emits. onRepeatQueryDialogYes sets it to null.
    val activeOrderResetSignal = SingleEventLiveData<Unit>()
    // Shared by activeOrderHelpHandler and most child view models. arrivalViewModel receives it
    // cast to a non-null element type.
    val screenEventLiveData = MutableLiveData<CancelResult?>()
    val navigatorDistanceAndDurationLiveData = MutableLiveData<NavigatorDistanceAndDuration>()
    val cancelOrderEvent = SingleEventLiveData<Boolean>()
    val featureSourceTags = LogParams().apply { put("featureSource", "redesign") }
    val driverBannerLiveData = MutableLiveData<Boolean>(true)
    val bannerLiveData = MutableLiveData<SelectRouteModel>()
    /** Enabled while no order is loaded, and again 5 s after the driver moved the map (ActiveOrderEventConsumer 2). */
    @JvmField val activeOrderEnabledLiveData = MutableLiveData<Boolean>()

    // Nullable and with no value until activeOrderResetSignal first emits; every stream mapped
    // from it stays silent until then.
    @JvmField val activeOrderLiveData: LiveData<ActiveOrder?>
    val riderGeoPointsLiveData: LiveData<Pair<GeoPoint, GeoPoint>>
    // Exactly one of this and routeLiveData is assigned in init, depending on
    // isCityNavigatorEnabledUseCase.isAvailable(). Reading the other one throws
    // UninitializedPropertyAccessException.
    lateinit var cityNavigatorRouteLiveData: LiveData<NavigatorRoute>
    lateinit var routeLiveData: LiveData<DrawRouteData>
    val orderStatusLiveData: LiveData<OrderStatus>
    // Holds the same object that is passed to orderCancelViewModel. hasPendingNewOrderCheck clears
    // it to null.
    val dialogLiveData: MutableLiveData<ActiveOrderDialog>
    val isRiderLocationRelevantLiveData: LiveData<Boolean>
    val riderMarkerLiveData: LiveData<RiderMarker>
    val destinationMarkersLiveData: LiveData<List<DestinationMarker>>
    // Filled by RoutePointsObserver through a MediatorLiveData rather than by a switchMap.
    val routePointsLiveData: MutableLiveData<List<GeoPoint>>

    // Child view models constructed in init. Later ones take earlier ones as arguments, so their
    // construction order there cannot be swapped freely: orderCancelViewModel needs
    // paidWaitingViewModel and contactViewModel, for example.
    val paidWaitingViewModel: PaidWaitingViewModel
    val changeOrderStatusViewModel: ChangeOrderStatusViewModel
    val contactViewModel: ContactViewModel
    val orderCancelViewModel: OrderCancelViewModel
    val orderEventsViewModel: OrderEventsViewModel
    val driverAlertsViewModel: DriverAlertsViewModel
    val orderDetailsViewModel: OrderDetailsViewModel
    val deliveryStatusViewModel: DeliveryStatusViewModel
    val storyViewModel: StoryViewModel
    /** The delivery screen's call, chat and refresh clicks (ChangeStatusButtonClick, SubmitRefreshClick). */
    val arrivalViewModel: ArrivalViewModel
    // Built from orderCancelViewModel, so it is assigned after that child exists.
    @JvmField val rejectOrderHandler: RejectOrderHandler
    val inputCodeViewModel = InputCodeViewModel()
    val activeOrderHelpHandler = ActiveOrderHelpHandler(screenEventLiveData)

    init {
        analytics.trackEvent("Order - Open")
        // switchMapEvent calls ActiveOrderSource again for every value of the reset signal and
        // drops the previous source.
        activeOrderLiveData = activeOrderResetSignal.switchMapEvent(ActiveOrderSource(this))
        // With distinct, setting the same order id twice does not restart the rider geo-point
        // source.
        val distinctOrderId = orderIdLiveData.distinct()
        riderGeoPointsLiveData = distinctOrderId.switchMapValue(RiderGeoPointsSource(this))
        if (isCityNavigatorEnabledUseCase.isAvailable()) {
            // Each source gets its own holder. The holder is created once here and shared by every
            // invocation of that source across resets.
            val routeDisposableRef = Ref.ObjectRef<Disposable>()
            val zoomDisposableRef = Ref.ObjectRef<Disposable>()
            cityNavigatorRouteLiveData = activeOrderResetSignal.switchMapEvent(
                CityNavigatorRouteSource(this, routeDisposableRef, zoomDisposableRef)
            )
        } else {
            // In this branch cityNavigatorRouteLiveData is never assigned.
            val routeDisposableRef = Ref.ObjectRef<Disposable>()
            routeLiveData = activeOrderResetSignal.switchMapEvent(DrawRouteSource(this, routeDisposableRef))
        }

        // Order status stream, passed through the predicate before being made distinct
        val orderStatusSource = activeOrderLiveData.mapValue(OrderStatusSelector)
        // Filtering runs before distinct, so a status rejected by StatusNotFinishedFilter never
        // becomes the remembered value. The next accepted status is compared with the last
        // accepted one.
        val filteredOrderStatus = MediatorLiveData<OrderStatus>()
        filteredOrderStatus.addSource(orderStatusSource, FilterObserver(StatusNotFinishedFilter, filteredOrderStatus))
        // distinct drops repeated accepted statuses. For example, ASSIGNED, ASSIGNED,
        // READY_FOR_COLLECTION reaches the dialog observer as two emissions.
        orderStatusLiveData = filteredOrderStatus.distinct()

        val dialogs = androidx.lifecycle.t_2<ActiveOrderDialog>()
        dialogs.value = null
        // The status observer is attached to the distinct stream, so it sees each accepted status
        // change once.
        dialogs.m(orderStatusLiveData, OrderLiveDataObserver(this, dialogs, 0))
        // The same instance also goes to orderCancelViewModel below.
        dialogLiveData = dialogs

        // Keyed on the raw order id, unlike riderGeoPointsLiveData, so every set of
        // orderIdLiveData, even to the same id, calls RiderLocationRelevanceSource again.
        isRiderLocationRelevantLiveData = orderIdLiveData.switchMapValue(RiderLocationRelevanceSource(this))

        // Emits once all three sources have delivered a value, then on every further change
        val markerOrderSource = activeOrderLiveData.mapValue(RiderMarkerOrderSelector)
        // All three CombineLatestObserver instances share these slots. Each one receives its own
        // value and flag, as well as the other two pairs. The first pair belongs to the marker
        // order source, the second to the rider geo points and the third to relevance.
        val combined = MediatorLiveData<Triple<Any?, Any?, Any?>>()
        val firstValue = Ref.ObjectRef<Any?>()
        val secondValue = Ref.ObjectRef<Any?>()
        val thirdValue = Ref.ObjectRef<Any?>()
        val firstSet = Ref.BooleanRef()
        val secondSet = Ref.BooleanRef()
        val thirdSet = Ref.BooleanRef()
        // The marker order source writes firstValue and sets firstSet, and reads the second and
        // third pairs to decide whether to emit.
        combined.addSource(
            markerOrderSource,
            CombineLatestObserver(secondSet, thirdSet, combined, secondValue, thirdValue, firstValue, firstSet, 0)
        )
        // The rider geo points write secondValue and secondSet.
        combined.addSource(
            riderGeoPointsLiveData,
            CombineLatestObserver(firstSet, thirdSet, combined, firstValue, thirdValue, secondValue, secondSet, 1)
        )
        // Relevance writes thirdValue and thirdSet. Until all three flags are set, nothing reaches
        // riderMarkerLiveData.
        combined.addSource(
            isRiderLocationRelevantLiveData,
            CombineLatestObserver(firstSet, secondSet, combined, firstValue, secondValue, thirdValue, thirdSet, 2)
        )
        // Because distinct comes after mapping, a new Triple that maps to an equal RiderMarker is
        // not re-delivered. This happens, for instance, when a geo-point update leaves the marker
        // unchanged.
        riderMarkerLiveData = combined.mapValue(RiderMarkerMapping(toRiderMarkerMapper)).distinct()

        val destinationMarkersDisposableRef = Ref.ObjectRef<Disposable>()
        destinationMarkersLiveData =
            activeOrderResetSignal.switchMapEvent(DestinationMarkersSource(this, destinationMarkersDisposableRef))
        val orderDetailsDisposableRef = Ref.ObjectRef<Disposable>()
        // Kept local: orderDetailsViewModel is the only consumer of this stream.
        val orderDetailsSource =
            activeOrderResetSignal.switchMapEvent(OrderDetailsSource(this, orderDetailsDisposableRef))

        val routePoints = MediatorLiveData<List<GeoPoint>>()
        val routePointsDisposableRef = Ref.ObjectRef<Disposable>()
        // RoutePointsObserver receives the mediator itself and a disposable holder, and writes
        // route points into the mediator for every order id it is given.
        routePoints.addSource(orderIdLiveData, RoutePointsObserver(routePointsDisposableRef, this, routePoints, 0))
        routePointsLiveData = routePoints

        // Built first because later children take it as an argument. The last two arguments, used
        // by every child, are a callback that adds a child's Disposable to this view model and
        // returns it unchanged, and the shared onError handler.
        paidWaitingViewModel = PaidWaitingViewModel(
            orderIdLiveData,
            activeOrderLiveData,
            activeOrderResetSignal,
            changeOnWayPaidWaitingStateUseCase,
            acceptOrderPaidWaitTimeUseCase,
            getOrderCancelEntityUseCase,
            pickUpRiderWaitTimerObservableUseCase,
            getOnWayPaidWaitTimerObservableUseCase,
            getPreferredContactRiderMethodUseCase,
            extendedRiderWaitTimerToPaidWaitTimerModelMapper,
            onWayPaidWaitTimerToPaidWaitTimerModelMapper,
            supportLog,
            setActiveOrderLoadingState,
            setActiveOrderLoadingStateWhenNewOrderStateArrived,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // The cast changes only the declared element type; the same LiveData instance is passed.
        // This child also gets paidWaitingViewModel and the reset signal.
        changeOrderStatusViewModel = ChangeOrderStatusViewModel(
            orderIdLiveData,
            activeOrderLiveData as LiveData<ActiveOrder>,
            orderLoadedStateLiveData,
            isNavigatingLiveData,
            activeOrderNavigatorInteractor,
            notifyOrderChangesUseCase,
            screenEventLiveData,
            activeOrderStateHandler,
            paidWaitingViewModel,
            routeDestinationCompletedUseCase,
            changeActiveOrderStatusUseCase,
            getShouldAutoStartNavigationNowUseCase,
            changeOnWayPaidWaitingStateUseCase,
            orderStatusToChangeStatusButtonModelMapper,
            supportLog,
            analytics,
            setDeliveryItemStatusUseCase,
            features,
            setActiveOrderLoadingState,
            setActiveOrderLoadingStateWhenNewOrderStateArrived,
            is2GisNavigatorInstalledUseCase,
            activeOrderUiEventsRepository,
            observeChangeOrderStatusButtonModelUseCase,
            activeOrderResetSignal,
            getOverSpeedCountersUseCase,
            isCityNavigatorEnabledUseCase,
            orderDestinationRepository,
            getDelayForRetryObservableUseCase,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // Built before orderCancelViewModel, driverAlertsViewModel and orderDetailsViewModel, all
        // of which take it.
        contactViewModel = ContactViewModel(
            analytics,
            orderIdLiveData,
            activeOrderLiveData,
            screenEventLiveData,
            setActiveOrderLoadingState,
            activeOrderStateHandler,
            getPreferredContactRiderMethodUseCase,
            getRiderCommunicationInfoObservableUseCase,
            domainToUiRiderCommunicationInfoMapper,
            supportLog,
            getRiderPhoneUseCase,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // Receives the dialogs mediator and cancelOrderEvent in addition to the shared order
        // state, so the dialogs it sets come from the same object as dialogLiveData.
        orderCancelViewModel = OrderCancelViewModel(
            orderIdLiveData,
            activeOrderLiveData,
            iAmGoingDialogAnalytics,
            rejectOrderInteractor,
            screenEventLiveData,
            setActiveOrderLoadingState,
            dialogs,
            cancelOrderEvent,
            paidWaitingViewModel,
            contactViewModel,
            rejectActiveOrderUseCase,
            getOrderCancelEntityUseCase,
            reportRiderMissingUseCase,
            supportLog,
            analytics,
            notifyDriverMotivationChangedUseCase,
            updateActiveOrderDataUseCase,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // Wraps orderCancelViewModel, which must therefore already exist.
        rejectOrderHandler = RejectOrderHandler(orderCancelViewModel, activeOrderLiveData)
        // Built before driverAlertsViewModel, which takes it.
        orderEventsViewModel = OrderEventsViewModel(
            activeOrderLiveData,
            screenEventLiveData,
            activeOrderStateHandler,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // Takes four earlier children (paid waiting, contact, order events and order cancel), so
        // it must follow all of them.
        driverAlertsViewModel = DriverAlertsViewModel(
            resources,
            paidWaitingViewModel,
            contactViewModel,
            orderEventsViewModel,
            orderCancelViewModel,
            orderIdLiveData,
            activeOrderLiveData,
            observeDriveUpToClientEventsUseCase,
            activeOrderAlertsUseCase,
            sendRiderChatTextMessageUseCase,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // These streams are read from children built above and passed to orderDetailsViewModel,
        // which therefore comes after paidWaitingViewModel and changeOrderStatusViewModel.
        val paidWaitTimer = paidWaitingViewModel.paidWaitTimerLiveData
        val paidWaitingInfo = paidWaitingViewModel.stopRequests
        val pickUpWaitTimer = paidWaitingViewModel.pickUpWaitTimerLiveData
        val changeStatusButton = changeOrderStatusViewModel.changeStatusButtonLiveData
        // bannerLiveData goes in here, so whatever this child writes to it is visible through this
        // view model's bannerLiveData.
        orderDetailsViewModel = OrderDetailsViewModel(
            analytics,
            resources,
            activeOrderLiveData,
            orderDetailsSource,
            activeOrderToOrderDetailsBottomSheetModelMapper,
            contactViewModel,
            paidWaitTimer,
            paidWaitingInfo,
            pickUpWaitTimer,
            orderLoadedStateLiveData,
            observeChangeOrderStatusButtonEnabledUseCase,
            orderIdLiveData,
            isNavigatingLiveData,
            changeStatusButton,
            isCityNavigatorEnabledUseCase,
            estimatedRouteDataToSelectRouteModelMapper,
            bannerLiveData,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // Same non-null cast of activeOrderLiveData as for changeOrderStatusViewModel.
        deliveryStatusViewModel = DeliveryStatusViewModel(
            activeOrderLiveData as LiveData<ActiveOrder>,
            activeOrderToDeliveryStatusModelMapper,
            supportLog,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        storyViewModel = StoryViewModel(
            screenEventLiveData,
            triggerShowStoryUseCase,
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )
        // The empty object compiles only because every ArrivalResources member has a default, and
        // those defaults are what this child gets.
        @Suppress("UNCHECKED_CAST")
        arrivalViewModel = ArrivalViewModel(
            screenEventLiveData as MutableLiveData<CancelResult>,
            object : ArrivalResources {},
            schedulerProvider,
            { addDisposable(it); it },
            ::onError
        )

        // Has no retry, unlike the three subscriptions below. An error goes to
        // ActiveOrderEventConsumer(this, 0) and ends this stream.
        addDisposable(
            checkDrawOverlayPermissionProvider.observeToggle()
                .subscribe(ActiveOrderValueConsumer(this, 0), ActiveOrderEventConsumer(this, 0))
        )
        // The value consumer does the work in doOnNext, so subscribe() takes no callbacks. Errors
        // are logged and then resubscribed as createRetryHandler decides.
        addDisposable(
            getLocationIconTypeUseCase.observeTiles()
                .doOnNext(ActiveOrderValueConsumer(this, 1))
                .doOnError(ThrowableLogConsumer.LOCATION_ICON_TYPE_ERROR)
                .retryWhen(createRetryHandler())
                .subscribe()
        )
        // Subscribed on the io scheduler with no observeOn, so ActiveOrderEventConsumer(this, 1)
        // runs on whichever thread the source emits on, not necessarily the ui thread.
        addDisposable(
            getNavigatorDistanceAndDurationObservableUseCase.observeFilters()
                .subscribeOn(schedulerProvider.io())
                .doOnNext(ActiveOrderEventConsumer(this, 1))
                .doOnError(ErrorLogConsumer.NAVIGATOR_DISTANCE_ERROR)
                .retryWhen(createRetryHandler())
                .subscribe()
        )
        // observeOn(ui) comes before doOnNext, so ActiveOrderValueConsumer(this, 2) runs on the ui
        // thread.
        addDisposable(
            observeActionOnMapByUserUseCase.observeCameraIdle()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnNext(ActiveOrderValueConsumer(this, 2))
                .doOnError(ThrowableLogConsumer.mapTapHandler)
                .retryWhen(createRetryHandler())
                .subscribe()
        )
    }

    // Runs in three steps. It first clears the dialog. It then asks for an order refresh only when
    // the loaded order is NEW, and it always finishes with activeOrderStateHandler.e().
    fun hasPendingNewOrderCheck() {
        dialogLiveData.value = null
        // A missing order gives a null status, which skips the refresh.
        val status = activeOrderLiveData.value?.order?.status
        if (status == OrderStatus.NEW) {
            // Throws IllegalArgumentException if the order is NEW but no order id has been set.
            val orderId = requireNotNull(orderIdLiveData.value)
            // Each call builds the request with a fresh random UUID string, so two calls never
            // send the same request id.
            notifyOrderChangesUseCase.execute(
                GetOrderByIdQueryRequestWrapper(orderId, UUID.randomUUID().toString())
            )
        }
        activeOrderStateHandler.e()
    }

    fun onRepeatQueryDialogYes() {
        // Logs the driver's Yes press, then posts false to stopRepeatQuerySignal, and only after
        // that resets the order streams.
        supportLog.logEvent(R.string.log_show_repeat_query_dialog_pressed_yes, null, null)
        stopRepeatQuerySignal.value = false
        // Setting the signal makes every switchMapEvent keyed on it build a new source, which
        // re-queries the active order, its route, markers and details.
        activeOrderResetSignal.value = null
    }

    // Ends the Rx subscriptions held in disposables, which include the ones children return
    // through their addDisposable callback. It then removes BaseAppComponent from the component
    // holder.
    override fun onCleared() {
        disposables.dispose()
        componentDependenciesHolder.removeComponent(BaseAppComponent::class.java)
    }

    // Restarts a one-shot 5 s delay. If it is called at t = 0 s and again at t = 3 s, the first
    // timer is disposed and ActiveOrderEventConsumer(this, 2) runs once, at t = 8 s.
    fun startTimerDisposable() {
        timerDisposable?.dispose()
        // Observable.timer emits 0L once and then completes. Without an explicit scheduler it runs
        // on RxJava's computation scheduler, so the consumer runs on that thread.
        val disposable = Observable.timer(5L, TimeUnit.SECONDS)
            .doOnNext(ActiveOrderEventConsumer(this, 2))
            .doOnError(ApiErrorConsumer.TIMER_ERROR)
            .retryWhen(createRetryHandler())
            .subscribe()
        // Added to disposables so that onCleared also ends a pending timer. timerDisposable keeps
        // the handle for the next restart.
        addDisposable(disposable)
        timerDisposable = disposable
    }

    /** The driver closed the order's completed or canceled dialog: the screen ends. */
    fun closeCanceledOrder() {
        finishEvent.value = Unit
    }

    // Returns false both before any loaded state is posted and when the posted state reports not
    // loaded.
    fun isOrderLoaded(): Boolean = orderLoadedStateLiveData.value?.isLoaded ?: false

    /**
     * The details sheet is held in place (OrderSheetCallback keeps it opaque) until the order has
     * loaded: there is nothing yet to slide it over.
     */
    fun isBottomSheetLocked(): Boolean = !isOrderLoaded()

    companion object {
        // Static so that callers holding only the view model, Java code included, can check it. It
        // returns true only if all three conditions hold.
        @JvmStatic
        fun isOrderAssignedOrReadyForCollection(viewModel: ActiveOrderViewModel2): Boolean {
            // Returns false if there is no active order yet.
            val order = viewModel.activeOrderLiveData.value?.order ?: return false
            val pickupInfo = order.pickupInfo

            // For example, an ASSIGNED order whose rider shares position but has
            // followRiderEnabled false yields false, and so does an order with both flags true
            // whose status is neither ASSIGNED nor READY_FOR_COLLECTION.
            return pickupInfo.followRiderEnabled
                && pickupInfo.riderSharingGeoPosition
                && order.status.isOneOf(OrderStatus.ASSIGNED, OrderStatus.READY_FOR_COLLECTION)
        }
    }
}

/*
 * Drives the preorder information screen for either a regular order or a hot order, chosen by
 * orderType. It loads the ETA and turns it into a time slot, loads hot order details, assigns the
 * order on accept and turns clicks into values on the LiveData fields the view observes. Every
 * subscription is added to compositeDisposable; loadDorraTorDetails and accept each end their own
 * previous request before starting a new one. orderType must be set before loadEta or accept,
 * because getOrderHashId throws while it is ORDER_UNDEFINED.
 */
package app.order2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.v_2
import app.RobotStatusManager
import app.contract.Requester
import app.livedata.SingleEventLiveData
import app.location3.LocationTracker
import app.map.util.MapUtils
import app.mapping.ResultMapper
import app.order.detail.OrderDetailLoadState
import app.order.detail.OrderDetailStaticContentModel
import app.order.detail.OrderDetailTimeSlot
import app.order.view.CollectionTimeState
import app.order7.DorraTor2 as DorraTor
import app.inject2.ActionLogger
import app.pipeline2.ItemHandler
import app.ui3.ActionRunnable
import app.request.OrderRepository
import analytics4.Tracker
import com.google.android.gms.maps.model.LatLng
import driver.contracts.RequestFactory
import driver.session.OrderOfferManager
import eta.GetEtaToOrderUseCase
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import quavatec.GetDorraTorUseCase as GetDorraTorDetailsUseCase
import logging.Logger
import io.reactivex.disposables.Disposable
import app.offer.OfferReserver
import io.reactivex.internal.disposables.EmptyDisposable
import ru.zennomex.driver.api.data.order.AssignOrderData
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.type.ResponseType
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import yj.j_2

internal class PreorderInfoPresenter(
    val schedulers: SchedulerProvider,
    val appData: RobotStatusManager,
    val setRobotUseCase: ItemHandler,
    val analytics: Tracker,
    val apiOrderManager: OrderRepository,
    val ordersManager: OrderOfferManager,
    private val gpsManager: LocationTracker,
    private val getEtaToOrderUseCase: GetEtaToOrderUseCase,
    val carReclassificationMapper: ResultMapper,
    val updateCarReclassificationUseCase: Requester,
    val updateActiveOrderDataUseCase: OfferReserver,
    override val orderToOrderDetailMapper: OrderToOrderDetailMapper,
    val requestLocationPermissionInteractor: RequestFactory,
    private val getDorraTorDetailsUseCase: GetDorraTorDetailsUseCase,
) : OrderDetailViewModel() {

    companion object {
        // Order type values; ORDER_UNDEFINED means the type has not been set yet
        const val ORDER_UNDEFINED = 0
        /**
         * Any value other than ORDER_UNDEFINED and ORDER_CONTRACTOR is treated as a hot order by
         * getOrderHashId and fabClicked.
         */
        const val ORDER_CONTRACTOR = 1
    }

    override var order: Order? = null
    override var dorraTor: DorraTor? = null
    /**
     * Starts as the empty disposable so loadDorraTorDetails can delete and dispose it on its first
     * call without a null check.
     */
    private var pendingDisposable: Disposable = EmptyDisposable.INSTANCE
    private var robotDisposable: Disposable? = null
    /**
     * The latest assign request; accept takes it out of compositeDisposable before starting a new
     * one.
     */
    var assignDisposable: Disposable? = null

    /**
     * Set from outside; while it is ORDER_UNDEFINED, any call that reaches getOrderHashId throws.
     */
    override var orderType = ORDER_UNDEFINED

    override val loadingState = SingleEventLiveData<Boolean>()
    override val carReclassificationState = MutableLiveData<OrderDetailLoadState>()
    override val robotState = MutableLiveData<OrderDetailStaticContentModel>()
    /**
     * Starts at UnknownTimeSlot, the same value loadEta passes to k before each request.
     */
    override val timeState = v_2<OrderDetailTimeSlot>(OrderDetailTimeSlot.UnknownTimeSlot)
    override val assignedOrder = MutableLiveData<AssignOrderData>()

    /**
     * Receives the pickup comment from onCommentMessageIconClicked.
     */
    override val titleText = MutableLiveData<String>()
    /**
     * Receives the regular order's hash id from fabClicked.
     */
    override val subtitleText = MutableLiveData<String>()
    /**
     * Receives the hot order's pickup coordinates from fabClicked.
     */
    override val buttonText = SingleEventLiveData<GeoPoint2>()
    override val priceState = SingleEventLiveData<GeoPoint2?>()
    override val closeEvent = SingleEventLiveData<String>()

    init {
        // Tracked once for each presenter instance.
        analytics.trackScreen("Preorders - Order - Information Show")
    }

    override fun loadEta(state: CollectionTimeState) {
        // Clears the previous slot before the new request, so an older ETA is not shown while it
        // runs.
        timeState.k(OrderDetailTimeSlot.UnknownTimeSlot)

        // The driver position is sent only when the last known location is valid
        val location = if (MapUtils.isValidLocation(gpsManager.location)) {
            LatLng(gpsManager.location.latitude, gpsManager.location.longitude)
        } else {
            null
        }
        // Both stay null when the location is invalid, so the request goes out without
        // coordinates.
        val latitude: Double? = location?.latitude
        val longitude: Double? = location?.longitude

        // The hash id is read when loadEta is called, so an unset orderType throws here before
        // anything subscribes. The request runs on a new thread; the response mapping and the
        // result handling are moved to schedulers.trampoline().
        compositeDisposable.add(getEtaToOrderUseCase.orderApi.getEtaToOrder(getOrderHashId(), latitude, longitude)
            .observeOn(schedulers.trampoline())
            .map(responseManager.responseMapper(ResponseType.GET_ETA_TO_ORDER))
            .subscribeOn(schedulers.newThread())
            .subscribe({ etaOptional ->
                val etaData = etaOptional.orElse(null)
                val duration = etaData?.duration
                val distance = etaData?.distance
                // The requested state is used only when the ETA has both duration and distance;
                // otherwise the mapper gets Asap with no route, which yields an OrderOutdated
                // slot. An empty response takes the same fallback path.
                val timeSlot = when {
                    duration != null && distance != null -> {
                        etaData.run {
                            orderToOrderDetailMapper.map(order!!, state, orderRoute)
                        }
                    }
                    else -> {
                        orderToOrderDetailMapper.map(order!!, CollectionTimeState.Asap, route = null)
                    }
                }
                timeState.k(timeSlot)
            }) { error -> onEtaError(error) })
    }

    /**
     * Picks the id by orderType: ORDER_UNDEFINED throws, ORDER_CONTRACTOR uses order.idHash and
     * any other value uses dorraTor.idHash. A missing order or hot order is logged and gives "",
     * while a hot order whose idHash is null gives "" without logging.
     */
    fun getOrderHashId(): String {
        return when (orderType) {
            ORDER_UNDEFINED -> throw UninitializedPropertyAccessException("lateinit property orderType has not been initialized")
            ORDER_CONTRACTOR -> order?.idHash ?: run {
                Logger.appLogger.e(NullPointerException("Someone tried to get `orderHashId` when order is not initialized"))
                ""
            }
            else -> dorraTor?.let { it.idHash ?: "" } ?: run {
                Logger.appLogger.e(NullPointerException("Someone tried to get `orderHashId` when hot order is not initialized"))
                ""
            }
        }
    }

    override fun loadDorraTorDetails() {
        // Does nothing when there is no hot order or it has no id.
        val orderId = dorraTor?.idHash ?: return
        // Takes the previous details request out of compositeDisposable and disposes it, so only
        // the latest request can deliver a result.
        compositeDisposable.delete(pendingDisposable)
        pendingDisposable.dispose()
        // The details request and AssignOrderResponseCallback kind 0 are passed together to j_2;
        // success goes to onOrderLoadedHot and failure to onDorraTorLoadFailed with the id
        // captured above.
        pendingDisposable = j_2(
            getDorraTorDetailsUseCase.execute(orderId)
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline()),
            AssignOrderResponseCallback(this, 0)
        )
            .subscribe({ assignOrderData -> onOrderLoadedHot(assignOrderData) }) { error -> onDorraTorLoadFailed(error, orderId) }
            .also { compositeDisposable.add(it) }
    }

    /**
     * Takes the shown order: marks it offered, drops an assign request still running and asks the
     * server to assign it. The checked result goes to AssignOrderResponseCallback, a failure to
     * OrderAssignmentHandler kind 2; ActionRunnable runs when the request ends either way.
     */
    override fun accept() {
        // Click logging and analytics happen only for regular orders.
        if (orderType == ORDER_CONTRACTOR) {
            ActionLogger.logUser(R.string.log_take_order_clicked)
            analytics.trackEvent("Preorders - Order - Accept Click")
        }
        // Throws while orderType is ORDER_UNDEFINED, before anything is recorded in ordersManager.
        val orderId = getOrderHashId()
        // The id is recorded before the request, so it stays recorded even if assignment fails.
        ordersManager.addOrderId(orderId)
        assignDisposable?.let { compositeDisposable.remove(it) }
        // The response is checked first by the ASSIGN_ORDER mapper and then by OrderResponseMapper
        // kind 1, on the main thread.
        assignDisposable = apiOrderManager.assignOrder(orderId, false, null)
            .observeOn(schedulers.mainThread())
            .flatMap(responseManager.createMapper<AssignOrderData>(ResponseType.ASSIGN_ORDER))
            .flatMap { OrderResponseMapper(this, 1).apply(it) as io.reactivex.SingleSource<AssignOrderData> }
            .doFinally(ActionRunnable(this))
            .subscribe(AssignOrderResponseCallback(this, 1), OrderAssignmentHandler(this, 2))
            .also { compositeDisposable.add(it) }
    }

    /** Loads the ETA again for the shown order's collection time. */
    override fun retryEtaLoading() {
        // Reuses the collection time of the current static content; does nothing until robotState
        // has a value.
        robotState.value?.let { loadEta(it.time) }
    }

    /**
     * A regular order is opened by its id. A hot order opens its pickup point, only when both
     * coordinates are known.
     */
    override fun fabClicked() {
        if (orderType == ORDER_CONTRACTOR) {
            subtitleText.value = getOrderHashId()
        } else {
            val address = dorraTor?.pickupAddress
            val latitude = address?.latitude
            val longitude = address?.longitude
            if (latitude != null && longitude != null) buttonText.k(GeoPoint2(latitude, longitude))
        }
    }

    /** Logs the failed start-point ETA fetch and shows no time slot (OrderAssignmentHandler kind 1). */
    private fun onEtaError(error: Throwable) = OrderAssignmentHandler(this, 1).d(error)

    /** Stores the loaded hot order and publishes its detail model (OrderAssignmentHandler kind 0). */
    private fun onOrderLoadedHot(dorraTor: DorraTor) = OrderAssignmentHandler(this, 0).d(dorraTor)

    /** Logs the failure and shows the details' error view, whose retry loads them again. */
    private fun onDorraTorLoadFailed(error: Throwable, orderId: String) {
        Logger.appLogger.e(Exception("Hot order [$orderId] details load failed", error))
        carReclassificationState.value = OrderDetailLoadState.ERROR
    }

    /** Opens the pickup comment in full. */
    override fun onCommentMessageIconClicked() {
        // The !! throws if the icon is clicked before robotState has a value.
        titleText.value = robotState.value!!.commentsState.startPointComment
    }
}

package activeorder.presentation

import activeorder.api.usecase.GetOrderCancelInfoUseCase
import activeorder.domain.AcceptOrderPaidWaitTimeUseCase
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase
import activeorder.domain.GetOnWayPaidWaitTimerObservableUseCase
import activeorder.domain.GetPreferredContactRiderMethodUseCase
import activeorder.domain.ObserveCancelledOrderTimerUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase
import activeorder.domain.OrderRoutesUseCase as SetActiveOrderLoadingStateWhenNewOrderStateArrived
import androidx.lifecycle.LiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2
import app.activeorder.mapping.ExtendedWaitTimerMapper
import app.activeorder.mapping.OnWayPaidWaitTimerMapper
import app.livedata.SingleEventLiveData
import app.livedata.mapLiveData
import app.livedata.zip
import app.order.model.ExtendedRiderWaitTimer
import app.order.model.OrderWaitRequestEntity
import app.order.model.RouteBase
import app.order3.BaseParcelable
import app.order3.OrderCancelEntity
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.order4.DriverStatus
import app.order4.PaidWaitTimeInfo
import base.BaseViewModel
import kotlin.jvm.internal.Ref
import nj.b_2
import ride.order.state.AlertModel
import ride.order.state.PaidWaitTimerModel
import ride.order.state.SheetExpansionState
import schedulers.SchedulerProvider
import support.SupportLogDecorator

/**
 * The active order's paid waiting, a part of ActiveOrderViewModel2 (made with its schedulers,
 * onSubscribe and onError) that OrderViewModel also holds as its slider's view model: the order's
 * cancel info, the pickup and on-way wait timers, the rider contact method, and the five waiting
 * alerts that DriverAlertsViewModel merges. The alerts' observers (WaitTimeAlertObserver,
 * WaitingMinutesObserver, AlertStateObserver) keep each source's last value in a ref and call the
 * group's update helper below with all of them.
 */
class PaidWaitingViewModel(
    @JvmField val orderId: LiveData<String>,
    @JvmField val activeOrder: LiveData<ActiveOrder?>,
    resetSignal: SingleEventLiveData<Unit>,
    private val changeOnWayPaidWaitingStateUseCase: ChangeOnWayPaidWaitingStateUseCase,
    private val acceptOrderPaidWaitTimeUseCase: AcceptOrderPaidWaitTimeUseCase,
    @JvmField val resources: GetOrderCancelInfoUseCase,
    @JvmField val waitingInteractor: ObserveCancelledOrderTimerUseCase,
    @JvmField val priceInteractor: GetOnWayPaidWaitTimerObservableUseCase,
    @JvmField val stateInteractor: GetPreferredContactRiderMethodUseCase,
    @JvmField val waitingStatusMapper: ExtendedWaitTimerMapper,
    @JvmField val modelMapper: OnWayPaidWaitTimerMapper,
    @JvmField val supportLog: SupportLogDecorator,
    setActiveOrderLoadingState: SetActiveOrderLoadingStateUseCase,
    setActiveOrderLoadingStateWhenNewOrderStateArrived: SetActiveOrderLoadingStateWhenNewOrderStateArrived,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val disposableWrapper: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulerProvider, disposableWrapper, onError) {

    /** The paid wait time that is still to be confirmed (DispatchingConsumer writes it). */
    @JvmField
    val stopRequests = v_2<PaidWaitTimeInfo>()

    /** The paid wait action being processed; PaidWaitErrorConsumer kind 0 clears it when the action fails. */
    @JvmField
    val actionInProgress = v_2<Boolean?>()

    /** The order's cancel info (RiderDisposableObserver variant 0 fetches it for the order id). */
    @JvmField
    val orderCancelInfo = t_2<OrderCancelEntity>().apply {
        m(orderId.zip(resetSignal).mapLiveData { lk.e_2(it.first, it.second) }, RiderDisposableObserver(Ref.ObjectRef<b_2>(), this@PaidWaitingViewModel, this, 0))
    }

    /** How the driver reaches the rider, fetched for each active order (RiderDisposableObserver variant 1). */
    @JvmField
    val contactRiderMethod = t_2<BaseParcelable>().apply {
        m(activeOrder, RiderDisposableObserver(Ref.ObjectRef<b_2>(), this@PaidWaitingViewModel, this, 1))
    }

    /** The on-way paid wait timer, restarted for each cancel info (RiderDisposableObserver variant 2). */
    @JvmField
    val paidWaitingTimeLeft = t_2<RouteBase?>().apply {
        m(orderCancelInfo, RiderDisposableObserver(this@PaidWaitingViewModel, Ref.ObjectRef<b_2>(), this, 2))
    }

    /** The pickup rider wait timer, restarted for each cancel info (RiderDisposableObserver variant 3). */
    @JvmField
    val pickUpWaitTimerLiveData = t_2<ExtendedRiderWaitTimer?>().apply {
        m(orderCancelInfo, RiderDisposableObserver(this@PaidWaitingViewModel, Ref.ObjectRef<b_2>(), this, 3))
    }

    /** The timer shown on the order: the pickup or the on-way one, whichever runs (OrderTimerAlertMapper). */
    @JvmField
    val paidWaitTimerLiveData: LiveData<PaidWaitTimerModel?> = OrderTimerAlertMapper(this).let { mapper ->
        pickUpWaitTimerLiveData.zip(paidWaitingTimeLeft).mapLiveData { mapper(it) }
    }

    /** Whether the pickup's required waiting has run out (OrderCancelViewModel: no points are lost on a cancel then). */
    @JvmField
    val isWaitTimeUp: LiveData<Boolean> = pickUpWaitTimerLiveData.mapLiveData { it != null && it.requiredWaitingSecondsLeft <= 0 }

    /** Whether the order sheet is expanded; the four sheet alerts carry it and wait for it. */
    @JvmField
    val sheetExpansionState = v_2<SheetExpansionState>()

    /** The active order once there is one (WaitingMinutesObserver reads its order unchecked). */
    private val presentActiveOrder = t_2<ActiveOrder>().apply {
        m(activeOrder) { order -> if (order != null) k(order) }
    }

    // Each alert keeps its sources' last values in refs shared by its observers; the observers take
    // the refs in the order their case reads them (see their constructors).
    @JvmField
    val expandedAlert = t_2<AlertModel.PickupPaidWaitingStartedAlert?>().apply {
        val free = Ref.ObjectRef<Int?>(); val required = Ref.ObjectRef<Int?>(); val increased = Ref.ObjectRef<Boolean?>()
        val readyForCollection = Ref.ObjectRef<Boolean?>(); val state = Ref.ObjectRef<SheetExpansionState?>(); val contact = Ref.ObjectRef<BaseParcelable?>()
        m(pickUpWaitTimerLiveData, WaitTimeAlertObserver(free, required, increased, readyForCollection, state, this, contact, 0))
        m(activeOrder, WaitTimeAlertObserver(readyForCollection, free, required, state, increased, this, contact, 1))
        m(contactRiderMethod, WaitTimeAlertObserver(contact, free, required, readyForCollection, state, increased, this))
        m(sheetExpansionState, WaitTimeAlertObserver(state, free, required, readyForCollection, increased, this, contact, 3))
    }

    @JvmField
    val alertValue = t_2<AlertModel.PickupWaitingTimeIncreasedAlert?>().apply {
        val requiredMinutes = Ref.ObjectRef<Int?>(); val requiredSeconds = Ref.ObjectRef<Int?>(); val requiredTotal = Ref.ObjectRef<Int?>()
        val free = Ref.ObjectRef<Int?>(); val entity = Ref.ObjectRef<OrderCancelEntity?>(); val increased = Ref.ObjectRef<Boolean?>()
        val atPickup = Ref.ObjectRef<Boolean?>(); val contact = Ref.ObjectRef<BaseParcelable?>()
        m(pickUpWaitTimerLiveData, WaitingMinutesObserver(requiredMinutes, requiredSeconds, requiredTotal, free, entity, increased, this, atPickup, contact, 0))
        m(presentActiveOrder, WaitingMinutesObserver(atPickup, free, entity, increased, requiredSeconds, requiredMinutes, this, requiredTotal, contact, 1))
        m(orderCancelInfo, WaitingMinutesObserver(entity, increased, free, requiredSeconds, atPickup, requiredMinutes, this, requiredTotal, contact, 2))
        m(contactRiderMethod, WaitingMinutesObserver(contact, free, entity, increased, requiredSeconds, atPickup, this, requiredMinutes, requiredTotal, 3))
    }

    @JvmField
    val arrivalAlert = t_2<AlertModel.PickupRequiredWaitingExpiredAlert?>().apply {
        val required = Ref.ObjectRef<Int?>(); val readyForCollection = Ref.ObjectRef<Boolean?>(); val entity = Ref.ObjectRef<OrderCancelEntity?>()
        val state = Ref.ObjectRef<SheetExpansionState?>(); val contact = Ref.ObjectRef<BaseParcelable?>()
        m(pickUpWaitTimerLiveData, AlertStateObserver(required, readyForCollection, entity, state, this, contact, 8))
        m(activeOrder, AlertStateObserver(readyForCollection, required, entity, state, this, contact, 9))
        m(orderCancelInfo, AlertStateObserver(entity, required, readyForCollection, state, this, contact, 10))
        m(contactRiderMethod, AlertStateObserver(contact, required, readyForCollection, entity, state, this, 11))
        m(sheetExpansionState, AlertStateObserver(state, required, readyForCollection, entity, this, contact, 12))
    }

    @JvmField
    val waitingAlert = t_2<AlertModel.DestinationPaidWaitingStartedAlert?>().apply {
        val free = Ref.ObjectRef<Int?>(); val required = Ref.ObjectRef<Int?>(); val onWay = Ref.ObjectRef<Boolean?>()
        val state = Ref.ObjectRef<SheetExpansionState?>(); val contact = Ref.ObjectRef<BaseParcelable?>()
        m(paidWaitingTimeLeft, AlertStateObserver(free, required, onWay, state, this, contact, 0))
        m(activeOrder, AlertStateObserver(onWay, free, required, state, this, contact, 1))
        m(contactRiderMethod, AlertStateObserver(contact, free, required, onWay, state, this, 2))
        m(sheetExpansionState, AlertStateObserver(state, free, required, onWay, this, contact, 3))
    }

    @JvmField
    val freeWaitingAlert = t_2<AlertModel.DestinationRequiredWaitingExpiredAlert?>().apply {
        val required = Ref.ObjectRef<Int?>(); val onWay = Ref.ObjectRef<Boolean?>(); val chatAvailable = Ref.ObjectRef<Boolean?>()
        val state = Ref.ObjectRef<SheetExpansionState?>(); val contact = Ref.ObjectRef<BaseParcelable?>()
        m(paidWaitingTimeLeft, AlertStateObserver(required, onWay, chatAvailable, state, this, contact, 4))
        m(activeOrder, AlertStateObserver(onWay, chatAvailable, required, state, this, contact, 5))
        m(contactRiderMethod, AlertStateObserver(contact, required, onWay, chatAvailable, state, this, 6))
        m(sheetExpansionState, AlertStateObserver(state, required, onWay, chatAvailable, this, contact, 7))
    }

    /** The cancel info last received, which the timer checks read. */
    val orderInfo: OrderCancelEntity?
        get() = orderCancelInfo.value

    fun handleError(error: Throwable) = onError(error)

    /**
     * The driver's answer to the paid wait time request (stopRequests; the active order screen's
     * confirm dialog) goes to the server for the order; a failure goes to PaidWaitErrorConsumer kind 0.
     */
    fun confirmPaidWaitTime(type: DriverStatus, accepted: Boolean) {
        val id = orderId.value ?: return
        actionInProgress.k(true)
        disposableWrapper(
            b_2.of(
                acceptOrderPaidWaitTimeUseCase.updateOrder(id, type, accepted)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe({ actionInProgress.k(null) }, PaidWaitErrorConsumer(this, 0))
            )
        )
    }

    /**
     * Ends the paid waiting that runs on the active order (OrderViewModel's status button while it
     * runs): the wait request with start = false; a failure goes to PaidWaitErrorConsumer kind 0.
     */
    fun finishPaidWaiting() {
        val id = orderId.value ?: return
        actionInProgress.k(true)
        disposableWrapper(
            b_2.of(
                changeOnWayPaidWaitingStateUseCase.fetchOrder(OrderWaitRequestEntity(id, false))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe({ actionInProgress.k(null) }, PaidWaitErrorConsumer(this, 0), { actionInProgress.k(null) })
            )
        )
    }

    companion object {

        /** At pickup when the active order is at READY_FOR_COLLECTION, as WaitingMinutesObserver reads it. */
        @JvmStatic
        fun isAtPickupLocation(owner: PaidWaitingViewModel, orderInfo: OrderCancelEntity?): Boolean =
            orderInfo != null && owner.activeOrder.value?.order?.status == OrderStatus2.READY_FOR_COLLECTION

        /** Paid waiting is allowed when the cancel info says it is available. */
        @JvmStatic
        fun isWaitingAllowed(owner: PaidWaitingViewModel, orderInfo: OrderCancelEntity?): Boolean =
            orderInfo?.isPaidWaitingAvailable == true

        /** Pickup: free waiting is used up and required waiting runs, unless the wait time was increased. */
        @JvmStatic
        fun updateExpandedAlert(
            freeWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            requiredWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            isC2CDeliveryAndNotD2DAndReadyForCollectionStatus: Ref.ObjectRef<Boolean?>,
            alertState: Ref.ObjectRef<SheetExpansionState?>,
            isWaitTimeIncreased: Ref.ObjectRef<Boolean?>,
            liveData: t_2<AlertModel.PickupPaidWaitingStartedAlert?>,
            contactRiderMethod: Ref.ObjectRef<BaseParcelable?>
        ) {
            val required = requiredWaitingMinutesLeft.element
            val state = alertState.element
            liveData.k(
                if (isC2CDeliveryAndNotD2DAndReadyForCollectionStatus.element == true && isWaitTimeIncreased.element != true &&
                    freeWaitingMinutesLeft.element == 0 && required != null && required > 0 && state != null
                ) AlertModel.PickupPaidWaitingStartedAlert(required, contactRiderMethod.element, state) else null
            )
        }

        /** Pickup: the wait time was increased while free waiting is used up at the pickup location. */
        @JvmStatic
        fun updateAlertValue(
            freeWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            orderCancelEntity: Ref.ObjectRef<OrderCancelEntity?>,
            isWaitTimeIncreased: Ref.ObjectRef<Boolean?>,
            requiredWaitingSecondsLeft: Ref.ObjectRef<Int?>,
            isAtPickupLocation: Ref.ObjectRef<Boolean?>,
            requiredWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            liveData: t_2<AlertModel.PickupWaitingTimeIncreasedAlert?>,
            requiredWaitingTimeSeconds: Ref.ObjectRef<Int?>,
            contactRiderMethod: Ref.ObjectRef<BaseParcelable?>
        ) {
            val entity = orderCancelEntity.element
            val secondsLeft = requiredWaitingSecondsLeft.element
            val totalSeconds = requiredWaitingTimeSeconds.element
            liveData.k(
                if (isWaitTimeIncreased.element == true && isAtPickupLocation.element == true && freeWaitingMinutesLeft.element == 0 &&
                    requiredWaitingMinutesLeft.element != null && entity != null && secondsLeft != null && totalSeconds != null
                ) AlertModel.PickupWaitingTimeIncreasedAlert(
                    contactRiderMethod.element,
                    SheetExpansionState.EXPANDED,
                    entity.freeWaitingTimeSeconds / 60,
                    secondsLeft,
                    totalSeconds
                ) else null
            )
        }

        /** Pickup: required waiting has run out; the alert shows the motivation points gained. */
        @JvmStatic
        fun updateArrivalAlert(
            requiredWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            isC2CDeliveryAndNotD2DAndReadyForCollectionStatus: Ref.ObjectRef<Boolean?>,
            orderCancelEntity: Ref.ObjectRef<OrderCancelEntity?>,
            alertState: Ref.ObjectRef<SheetExpansionState?>,
            liveData: t_2<AlertModel.PickupRequiredWaitingExpiredAlert?>,
            contactRiderMethod: Ref.ObjectRef<BaseParcelable?>
        ) {
            val entity = orderCancelEntity.element
            val state = alertState.element
            liveData.k(
                if (isC2CDeliveryAndNotD2DAndReadyForCollectionStatus.element == true && requiredWaitingMinutesLeft.element == 0 &&
                    entity != null && state != null
                ) AlertModel.PickupRequiredWaitingExpiredAlert(entity.gainPoints, contactRiderMethod.element, state) else null
            )
        }

        /** Destination: free waiting is used up and required waiting runs. */
        @JvmStatic
        fun updateWaitingAlert(
            freeWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            requiredWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            isC2CDeliveryAndNotD2DAndOnWayStatus: Ref.ObjectRef<Boolean?>,
            alertState: Ref.ObjectRef<SheetExpansionState?>,
            liveData: t_2<AlertModel.DestinationPaidWaitingStartedAlert?>,
            contactRiderMethod: Ref.ObjectRef<BaseParcelable?>
        ) {
            val required = requiredWaitingMinutesLeft.element
            val state = alertState.element
            liveData.k(
                if (isC2CDeliveryAndNotD2DAndOnWayStatus.element == true && freeWaitingMinutesLeft.element == 0 &&
                    required != null && required > 0 && state != null
                ) AlertModel.DestinationPaidWaitingStartedAlert(required, contactRiderMethod.element, state) else null
            )
        }

        /** Destination: required waiting has run out; the alert offers the support chat when it is available. */
        @JvmStatic
        fun updateFreeWaitingAlert(
            requiredWaitingMinutesLeft: Ref.ObjectRef<Int?>,
            isC2CDeliveryAndNotD2DAndOnWayStatus: Ref.ObjectRef<Boolean?>,
            isSupportChatAvailable: Ref.ObjectRef<Boolean?>,
            alertState: Ref.ObjectRef<SheetExpansionState?>,
            liveData: t_2<AlertModel.DestinationRequiredWaitingExpiredAlert?>,
            contactRiderMethod: Ref.ObjectRef<BaseParcelable?>
        ) {
            val chatAvailable = isSupportChatAvailable.element
            val state = alertState.element
            liveData.k(
                if (isC2CDeliveryAndNotD2DAndOnWayStatus.element == true && requiredWaitingMinutesLeft.element == 0 &&
                    chatAvailable != null && state != null
                ) AlertModel.DestinationRequiredWaitingExpiredAlert(chatAvailable, contactRiderMethod.element, state) else null
            )
        }
    }
}

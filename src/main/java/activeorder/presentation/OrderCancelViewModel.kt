package activeorder.presentation

import activeorder.api.usecase.GetOrderCancelInfoUseCase
import activeorder.domain.ReportRiderMissingUseCase
import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.contract.EventFactory as RejectActiveOrderUseCase
import api.contract.ObservableStringStore as RejectOrderInteractor
import app.livedata.SingleEventLiveData
import app.order3.OrderCancelEntity
import app.order3.OrderRejectReason
import app.order4.ActiveOrder
import app.order9.CancelResult
import app.order9.OrderRejectInfo
import app.order9.RejectDecision
import app.usecase.SetActiveOrderLoadingStateUseCase
import base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import motivation.NotifyDriverMotivationChangedUseCase
import nj.b_2
import order.imgoing.ImGoingAnalytics
import orderflow.OfferReserver as UpdateActiveOrderDataUseCase
import schedulers.SchedulerProvider
import support.SupportLogDecorator
import java.util.concurrent.TimeUnit

/**
 * The active order's cancelling, a part of ActiveOrderViewModel2 (made with its schedulers, onSubscribe and
 * onError). The title shows the points a cancel costs now (TextObserver, refreshed each second by the ticker
 * through WaitingPredicate/WaitingEventHandler while the cancel info is known). cancelOrder sends the cancel
 * with the driver's reason (or reports the rider missing once the wait time is up), then shows the motivation
 * change through the screen's dialog stream (RejectDecision) and ends the order screen.
 */
class OrderCancelViewModel(
    @JvmField val orderIdLiveData: MutableLiveData<String>,
    @JvmField val activeOrderLiveData: LiveData<ActiveOrder?>,
    iAmGoingDialogAnalytics: ImGoingAnalytics,
    rejectOrderInteractor: RejectOrderInteractor,
    screenEventLiveData: MutableLiveData<CancelResult?>,
    setActiveOrderLoadingState: SetActiveOrderLoadingStateUseCase,
    @JvmField val dialogLiveData: MutableLiveData<RejectDecision>,
    @JvmField val cancelOrderEvent: SingleEventLiveData<Boolean>,
    @JvmField val dialogSource: PaidWaitingViewModel,
    contactViewModel: ViewModel,
    @JvmField val cancelOrderUseCase: RejectActiveOrderUseCase,
    @JvmField val getOrderCancelEntityUseCase: GetOrderCancelInfoUseCase,
    @JvmField val reportRiderMissingUseCase: ReportRiderMissingUseCase,
    supportLog: SupportLogDecorator,
    analytics: Analytics,
    @JvmField val notifyDriverMotivationChangedUseCase: NotifyDriverMotivationChangedUseCase,
    @JvmField val updateActiveOrderDataUseCase: UpdateActiveOrderDataUseCase,
    schedulerProvider: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulerProvider, onSubscribe, onError) {

    /** The cancel info the cancel was sent with; showMotivationChangeDialog builds the dialog from it. */
    class CancelResponseWrapper(@JvmField val orderCancelInfo: OrderCancelEntity?)

    /** A title that tells whether anything was written to it yet (the ticker waits for that). */
    class TitleLiveData : MediatorLiveData<String>() {
        fun hasValue(): Boolean = value != null
    }

    /** Set once cancel info arrives; the ticker posts the title only then. */
    @JvmField
    var isCancelInProgress = false

    /** True while a cancel request runs, false when it fails. */
    @JvmField
    val cancelEnabledEvent = MutableLiveData<Boolean>()

    /** The points a cancel costs now ("-3"), empty when it costs none or the wait time is up. */
    @JvmField
    val communicationTitle = TitleLiveData().apply {
        addSource(dialogSource.orderCancelInfo, TextObserver(this@OrderCancelViewModel, this, 0))
        addSource(dialogSource.isWaitTimeUp, TextObserver(this@OrderCancelViewModel, this, 1))
    }

    /** The title's ticker; disposed when a cancel ends. */
    @JvmField
    var timerDisposable: b_2 = this.onSubscribe(
        b_2.of(
            Observable.interval(1, TimeUnit.SECONDS, schedulers.computation())
                .filter(WaitingPredicate(this, 0))
                .subscribe(WaitingEventHandler(this, 4), WaitingEventHandler(this, 5))
        )
    )

    init {
        // A reject for this order elsewhere (the reasons sheet) reloads the cancel info.
        this.onSubscribe(
            b_2.of(
                rejectOrderInteractor.observe()
                    .filter(WaitingPredicate(this, 1))
                    .subscribe(WaitingEventHandler(this, 6), WaitingEventHandler(this, 5))
            )
        )
    }

    /** Cancels the active order with the driver's reason; once the wait time is up the rider is reported missing. */
    fun cancelOrder(reason: OrderRejectReason) {
        val orderId = orderIdLiveData.value ?: return
        val request: Single<CancelResponseWrapper> = if (dialogSource.isWaitTimeUp.value == true) {
            reportRiderMissingUseCase.execute(orderId).andThen(Single.just(CancelResponseWrapper(null)))
        } else {
            getOrderCancelEntityUseCase.execute(orderId)
                .map { CancelResponseWrapper(it) }
                .flatMap { cancelOrderUseCase.createEvent(orderId, reason).andThen(Single.just(it)) }
        }
        this.onSubscribe(
            b_2.of(
                request.subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThread())
                    .doOnSubscribe { WaitingEventRouter(this, 0).d(b_2.of(it)) }
                    .doOnError(WaitingEventRouter(this, 2))
                    .doFinally { timerDisposable.dispose() }
                    .subscribe(WaitingEventRouter(this, 3), WaitingEventRouter(this, 1))
            )
        )
    }

    /** Reloads the order's cancel info, which the title and the cancel read. */
    fun refreshCancelOrder() {
        val orderId = orderIdLiveData.value ?: return
        this.onSubscribe(
            b_2.of(
                getOrderCancelEntityUseCase.execute(orderId)
                    .subscribeOn(schedulers.ioScheduler())
                    .subscribe({ dialogSource.orderCancelInfo.postValue(it) }, WaitingEventHandler(this, 5))
            )
        )
    }

    /**
     * The cancel went through: a motivation change (new value less the points lost gives the old one) goes to the
     * screen's dialog stream, the app is told of it, the order's data is dropped and the screen ends.
     */
    fun showMotivationChangeDialog(response: CancelResponseWrapper) {
        val info = response.orderCancelInfo
        val newValue = info?.newMotivationValue
        val orderId = orderIdLiveData.value
        val status = activeOrderLiveData.value?.order?.status
        if (info != null && newValue != null && orderId != null && status != null) {
            notifyDriverMotivationChangedUseCase.execute()
            val description = info.sanctionDescription ?: info.cancellationDescription.orEmpty()
            dialogLiveData.value = RejectDecision(
                false,
                OrderRejectInfo(orderId, status, newValue - info.losePoints, newValue, description)
            )
        }
        updateActiveOrderDataUseCase.reset()
        cancelOrderEvent.value = true
    }

    fun handleError(error: Throwable) = onError(error)

    companion object {

        /** The cancel failed: the screen's error handling shows it. */
        @JvmStatic
        fun onCancelOrderError(owner: OrderCancelViewModel, error: Throwable) = owner.onError(error)
    }
}

/*
 * Backs a screen about a change to an order. The OK and go-to-order handlers each log the press,
 * tell the server the change was viewed, cancel the order notification, and then close the screen
 * or open the order through the event and LiveData fields. orderId and revision must be assigned
 * before any method runs, because every log entry and the viewed request read them.
 * markOrderChangesViewed runs in the background and nothing waits for it, so the screen closes or
 * navigates whether or not the server call succeeds.
 */
package app.order.changes2

import androidx.lifecycle.MutableLiveData
import app.events.DriverNotifier
import app.inject2.ActionLogger
import app.livedata.SingleEventLiveData
import app.request.OrderRepository
import app.request.OrderRequestMapper
import yj.b_2 as SingleFromCallable
import base.viewmodel.BaseViewModel
import driver.session.ResponseHandler
import logging.Logger
import orderchange.OrderChange
import orderchange.OrderChangesV2
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.order.SetOrderChangesViewedData
import ru.zennomex.driver.api.request.OrderChangesViewedRequest
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.model.data.log.OrderLog
import ru.zennomex.driver.type.ResponseType
import retrofit2.Response
import schedulers.SchedulerProvider
import java.util.concurrent.Callable

class OrderChangeInfoViewModel(
    private val apiOrderManager: OrderRepository,
    val responseManager: ResponseHandler,
    private val schedulerProvider: SchedulerProvider,
    val notificationManager: DriverNotifier
) : BaseViewModel() {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException, and
     * every handler here reads it.
     */
    lateinit var orderId: String
    lateinit var revision: String

    val orderInfoLiveData = MutableLiveData<OrderChange>()
    val progressLiveData = MutableLiveData<OrderChangesV2>()
    /**
     * Starts as an empty string; onGoToOrderPressed sets it to orderId when the screen should
     * navigate instead of close.
     */
    val openOrderLiveData = MutableLiveData<String>("")
    val toastEvent = SingleEventLiveData<String>()
    /**
     * Fired with null as its Unit payload, so observers react to the event itself rather than to a
     * value.
     */
    val closeEvent = SingleEventLiveData<Unit>()

    /**
     * Shared by both failure paths of markOrderChangesViewed: a rejected response and an error in
     * the stream.
     */
    fun logChangeInfoFailure(throwable: Throwable) {
        Logger.error(Exception(throwable))
        ActionLogger.logServerErrorUserLog(
            R.string.log_order_change_info_fail,
            OrderLog(orderId).apply { setAndroidError(throwable) }
        )
    }

    fun logChangeInfoViewed() {
        ActionLogger.logResourceUserLog(
            R.string.log_order_change_info_viewed,
            OrderLog(orderId).apply { revision = this@OrderChangeInfoViewModel.revision },
            ErrorReport.ErrorSource.APP
        )
    }

    fun onGoToOrderPressed(shouldClose: Boolean) {
        ActionLogger.logUserUserLog(
            R.string.log_order_change_info_press_go_to_order,
            OrderLog(orderId).apply { revision = this@OrderChangeInfoViewModel.revision })
        markOrderChangesViewed()
        notificationManager.cancelOrderNotification()
        // Exactly one output fires: closeEvent when shouldClose is true, otherwise
        // openOrderLiveData receives orderId.
        if (shouldClose) closeEvent.value = null else openOrderLiveData.value = orderId
    }

    fun onOkPressed() {
        ActionLogger.logUserUserLog(
            R.string.log_order_change_info_press_ok,
            OrderLog(orderId).apply { revision = this@OrderChangeInfoViewModel.revision })
        markOrderChangesViewed()
        notificationManager.cancelOrderNotification()
        closeEvent.value = null
    }

    /**
     * The request is built inside a Callable and the call runs on a new thread. The body mapping
     * and the result handlers run on the trampoline scheduler. The subscription is handed to
     * addDisposable.
     */
    fun markOrderChangesViewed() {
        val request = Callable { OrderChangesViewedRequest(orderId, revision) }
        addDisposable(
            SingleFromCallable(
                request,
                1
            )
                // The mapper hands back the API call, so the request goes out when the chain subscribes to it.
                .flatMap(OrderRequestMapper(apiOrderManager, 0) as io.reactivex.functions.Function<OrderChangesViewedRequest, io.reactivex.SingleSource<Any>>)
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.trampoline())
                .flatMap {
                    // The mapper's result is typed Any, so treating it as a Response of
                    // SetOrderChangesViewedData is an unchecked cast.
                    @Suppress("UNCHECKED_CAST")
                    responseManager.createBodyMapper<SetOrderChangesViewedData>(ResponseType.SET_ORDER_CHANGES_VIEWED)
                        .apply(it as Response<SetOrderChangesViewedData>)
                }
                .subscribe(
                    { value ->
                        val response = value as SetOrderChangesViewedData
                        // Success needs both a handled response and result 1; anything else is
                        // logged as a failure with the server's error message, which may be null.
                        if (responseManager.handleErrorResponse(response, responseManager.toastConsumer) &&
                            response.result == 1
                        ) {
                            ActionLogger.logServerOrder(R.string.log_order_change_info_success, orderId)
                        } else {
                            logChangeInfoFailure(Exception(response.errorMessage))
                        }
                    },
                    { logChangeInfoFailure(it) }
                )
        )
    }
}

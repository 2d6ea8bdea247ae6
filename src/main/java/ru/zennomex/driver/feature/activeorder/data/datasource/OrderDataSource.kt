/*
 * Thin data source for active-order network calls that forwards each request to one of four APIs
 * and returns its reactive result unchanged. Only getOrderStatus adds behavior, wrapping the
 * status request with tracker events for subscription, success and error. setDeliveryItemStatus
 * and checkDeliveryOrderCode turn observable responses into completions that discard every emitted
 * item.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource

import analytics.AnalyticsEvent
import analytics4.Tracker
import app.api2.DriverClientAbsentApi
import driverapi.OrdersApi
import app.ui.util.UiHelpers.toErrorMap
import app.network.api.DeliveryApi
import app.api.driver.OrderApi
import reactive.CompletionResult
import reactive.SingleResult
import app.api.model.CorrectionRequest
import app.api.model.IdHashHolder
import app.api.model.IdHashParams
import app.api.model.OrderState
import app.api.model.OrderViewEvent
import api.response.GetOrderStatusResponse
import api.response.OrderInfo
import api.response.SetOrderStatusResponse
import ru.zennomex.api.v2.model.ClientAbsentRequest
import ru.zennomex.api.v2.model.ClientAbsentResponse
import ru.zennomex.api.v2.model.DeliveryItemStatusRequest
import ru.zennomex.api.v2.model.OrderCanceledData
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable

class OrderDataSource(
    private val orderApi: OrderApi,
    private val ordersApi: OrdersApi,
    private val clientAbsentApi: DriverClientAbsentApi,
    private val deliveryApi: DeliveryApi,
    private val analytics: Tracker
) {

    /**
     * Only the idHash of the holder is sent, and its other fields are not used.
     */
    fun getOrder(getOrderRequest: IdHashHolder): SingleResult<OrderInfo> =
        orderApi.getOrder(getOrderRequest.idHash)

    /**
     * The wrappers are built from the inside out, so subscribing fires the requested event before
     * the request runs, and then either the success event or the error event follows.
     */
    fun getOrderStatus(request: IdHashParams): SingleResult<GetOrderStatusResponse> {
        // Analytics events on subscription, success and error of the request
        val withSubscribeEvent = SingleDoOnSubscribe(orderApi.getOrderStatus(request)) {
            analytics.trackEvent("Get Order Status Requested")
        }
        val withSuccessEvent = SingleDoOnSuccess(withSubscribeEvent) {
            analytics.trackEvent("Get Order Status Success")
        }
        // An error produces a structured event whose error_context holds the map from toErrorMap,
        // and the error itself still reaches the subscriber.
        return SingleDoOnError(withSuccessEvent) { error ->
            analytics.dispatchEvent(
                AnalyticsEvent(
                    "Get Order Status Error",
                    mapOf("error_context" to error.toErrorMap())
                )
            )
        }
    }

    fun setOrderStatus(setOrderStatusRequest: OrderState): SingleResult<SetOrderStatusResponse> =
        orderApi.setStatus(setOrderStatusRequest)

    fun setOrderViewed(setOrderViewedRequest: OrderViewEvent): CompletionResult =
        orderApi.setOrderViewed(setOrderViewedRequest)

    fun waitCorrection(waitCorrectionRequest: CorrectionRequest): CompletionResult =
        orderApi.waitCorrection(waitCorrectionRequest)

    /**
     * Named arguments keep driverId and orderId matched even though they appear in swapped order
     * at this call.
     */
    fun getCancelData(driverId: String, orderId: String): SingleResult<OrderCanceledData> =
        ordersApi.fetchCanceledData(
            orderId = orderId,
            driverId = driverId
        )

    fun reportRiderMissing(
        driverId: String,
        clientAbsentRequest: ClientAbsentRequest
    ): SingleResult<ClientAbsentResponse> {
        return clientAbsentApi.postClientAbsent(
            driverId = driverId,
            body = clientAbsentRequest
        )
    }

    fun setDeliveryItemStatus(
        driverId: String,
        orderId: String,
        request: DeliveryItemStatusRequest
    ): CompletionResult {
        // The observable's elements are ignored, so the completable reports only completion or
        // error.
        return ObservableIgnoreElementsCompletable(
            ordersApi.setDeliveryItemStatus(
                driverId = driverId,
                orderId = orderId,
                body = request
            )
        )
    }

    fun checkDeliveryOrderCode(idHash: String, code: String): CompletionResult {
        // fromObservable also ignores the items, so the result is only completion or the error
        // from the API stream.
        return io.reactivex.Completable.fromObservable(deliveryApi.getDeliveryCode(idHash, code))
    }
}

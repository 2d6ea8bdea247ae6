/*
 * Models the outgoing cancel-order socket message: an action that defaults to "cancel_order", and
 * a payload holding the order uuid and the same driver type that SocketSendPayment uses.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderSocket(
    @Json(name = "action") val action: String = "cancel_order",
    @Json(name = "payload") val payload: CancelOrderPayload
) {
    @JsonClass(generateAdapter = true)
    data class CancelOrderPayload(
        @Json(name = "order") val order: Order,
        @Json(name = "driver") val driver: SocketSendPayment.SocketSendPaymentPayload.PaymentDriver
    ) {
        @JsonClass(generateAdapter = true)
        data class Order(
            @Json(name = "uuid") val uuid: String
        )
    }
}

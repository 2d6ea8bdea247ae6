/*
 * Outgoing socket request whose action field defaults to "get_current_order".
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketGetPaymentStatus(
    @Json(name = "action")
    val action: String = "get_current_order"
)

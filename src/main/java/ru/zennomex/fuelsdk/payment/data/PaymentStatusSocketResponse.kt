/*
 * Describes a payment status message received over a socket: a type string plus a payload that
 * holds the status, fuelling id, timestamp and either optional order figures or an optional cancel
 * reason. The adapter classes in this package read and write these types field by field, one
 * adapter per nested class.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse
import ru.zennomex.fuelsdk.userprofile.data.FuelValueResponse

@JsonClass(generateAdapter = true)
internal data class PaymentStatusSocketResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "payload")
    val payload: PaymentPayload
) {

    /**
     * The JSON key "payload" appears at two levels: the outer one fills this class, while the
     * inner one inside it fills meta.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentPayload(
        @Json(name = "status")
        val status: String,
        @Json(name = "fuelling_uuid")
        val uuid: String,
        @Json(name = "utc_timestamp")
        val timestamp: Int,
        @Json(name = "payload")
        val meta: MetaPayload?,
        @Json(name = "reason")
        val cancelReason: CancelReason?
    ) {

        @JsonClass(generateAdapter = true)
        data class MetaPayload(
            @Json(name = "order_volume")
            val orderVolume: FuelValueResponse?,
            @Json(name = "order_price")
            val orderPrice: PriceValueResponse?,
            @Json(name = "volume")
            val totalVolume: FuelValueResponse?,
            @Json(name = "total_sum")
            val totalPrice: PriceValueResponse?
        )

        /**
         * All three fields are nullable, so a reason object with any subset of these keys, or
         * none, still parses.
         */
        @JsonClass(generateAdapter = true)
        data class CancelReason(
            @Json(name = "code")
            val code: String?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "description")
            val description: String?
        )
    }
}

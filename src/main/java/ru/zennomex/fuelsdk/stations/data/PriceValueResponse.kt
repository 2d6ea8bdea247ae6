/*
 * A price amount held as a Long, with a currency code that defaults to "RUB_PENNY" when omitted.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceValueResponse(
    @Json(name = "value")
    @JvmField val value: Long,
    @Json(name = "currency")
    val currency: String = "RUB_PENNY",
)

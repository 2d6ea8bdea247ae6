package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param payload основная полезная нагрузка сообщения
 */
@JsonClass(generateAdapter = true)
data class FuelDispensersPayloadResponse(
    @Json(name = "payload") val payload: FuelDispensersResponse,
)

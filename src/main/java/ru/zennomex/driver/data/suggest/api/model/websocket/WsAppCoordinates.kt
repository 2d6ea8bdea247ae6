package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wire names are pinned by annotation, so renaming properties keeps the JSON format.
 */
data class WsAppCoordinates(
    @JsonFieldName("latitude")
    val latitude: Double,
    @JsonFieldName("longitude")
    val longitude: Double
)

/*
 * Gson-mapped latitude/longitude pair; WsAppGeoMinimalSuggest nests it under the coords key.
 */
package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName

data class WsAppCoordinates(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)

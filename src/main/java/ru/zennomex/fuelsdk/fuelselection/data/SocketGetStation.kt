/*
 * Outgoing socket request for one station: action defaults to get_station and payload carries the
 * station_id.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketGetStation(
  @Json(name = "action") val action: String = "get_station",
  @Json(name = "payload") val payload: SocketGetStationPayload
) {

  @JsonClass(generateAdapter = true)
  data class SocketGetStationPayload(
    @Json(name = "station_id") val stationId: String
  )
}

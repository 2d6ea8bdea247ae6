/*
 * Outgoing socket request whose only field, action, defaults to station_updates_unsubscribe.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketUnsubscribeFromStation(
  @Json(name = "action") val action: String = "station_updates_unsubscribe"
)

/*
 * Gson-mapped client tracking update for an order: coordinates may be null, while the tracking and
 * geo streaming flags and the time are non-null.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class ClientTrackingMessageData(
        @b_2("id_order") val idOrder: String,
        @b_2("latitude") val latitude: Double?,
        @b_2("longitude") val longitude: Double?,
        @b_2("is_enabled")
        val isEnabled: Boolean,
        @b_2("is_geo_streaming_enabled") val isGeoStreamingEnabled: Boolean,
        @b_2("time") val time: Long
)

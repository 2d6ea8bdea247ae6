/*
 * Gson payload for a geo "message" request describing a chosen address, the screen and event,
 * timing and list position. The base is always built with SearchMethod.Message, so Gson writes
 * "method" beside "data".
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.JsonElement as i_2
import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("data")
    val data: Data,
) : GeoRequest(SearchMethod.Message) {

    /**
     * geo_response is kept as an untyped, nullable JsonElement; query and position_number may also
     * be null.
     */
    data class Data(
        @SerializedName("formatted_address")
        val formattedAddress: String,
        @SerializedName("query")
        val query: String?,
        @SerializedName("source_name")
        val sourceName: String,
        @SerializedName("event")
        val event: String,
        @SerializedName("screen")
        val screen: String,
        @SerializedName("geo_response")
        val addressResponse: i_2?,
        @SerializedName("time_elapsed")
        val timeElapsed: Long,
        @SerializedName("actions_count")
        val actionsCount: Int,
        @SerializedName("position_number")
        val positionNumber: Int?,
    )
}

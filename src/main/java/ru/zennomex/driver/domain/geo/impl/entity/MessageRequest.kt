package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.JsonElement as i_2
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Always tagged Message; the payload sits nested under "data", not at top level.
 */
data class MessageRequest(
    @JsonFieldName("data")
    val data: Data,
) : GeoRequest(SearchMethod.Message) {

    /**
     * Only query, geo_response and position_number are nullable; every other field must be set.
     */
    data class Data(
        @JsonFieldName("formatted_address")
        val formattedAddress: String,
        @JsonFieldName("query")
        val query: String?,
        @JsonFieldName("source_name")
        val sourceName: String,
        @JsonFieldName("event")
        val event: String,
        @JsonFieldName("screen")
        val screen: String,
        @JsonFieldName("geo_response")
        val addressResponse: i_2?,
        @JsonFieldName("time_elapsed")
        val timeElapsed: Long,
        @JsonFieldName("actions_count")
        val actionsCount: Int,
        @JsonFieldName("position_number")
        val positionNumber: Int?,
    )
}

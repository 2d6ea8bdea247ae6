package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * ttl, campaign_id and zone_id are Int here, while SuggestModel stores TTL and ids as Long.
 */
data class WsAppGeoMinimalSuggest(
    @JsonFieldName("address_text")
    val address: String,
    @JsonFieldName("campaign_id")
    val campaignId: Int,
    @JsonFieldName("coords")
    val coordinates: WsAppCoordinates,
    @JsonFieldName("text")
    val text: String,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("ttl")
    val ttl: Int,
    @JsonFieldName("zone_id")
    val zoneId: Int
)

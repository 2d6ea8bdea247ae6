/*
 * Gson mapping of a geo suggestion payload with snake_case keys such as address_text and zone_id;
 * its Int ids and ttl widen without loss into the Long fields of GeoMinimalSuggest.
 */
package ru.zennomex.driver.data.suggest.api.model.websocket

import com.google.gson.annotations.SerializedName

data class WsAppGeoMinimalSuggest(
    @SerializedName("address_text")
    val address: String,
    @SerializedName("campaign_id")
    val campaignId: Int,
    @SerializedName("coords")
    val coordinates: WsAppCoordinates,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("ttl")
    val ttl: Int,
    @SerializedName("zone_id")
    val zoneId: Int
)

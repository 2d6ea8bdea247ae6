package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Always tagged Geocode; JSON keys pickup_lat and pickup_lon fill latitude and longitude.
 */
data class SearchRequest(
    @JsonFieldName("request_id")
    val requestId: String,
    @JsonFieldName("query")
    val query: String,
    @JsonFieldName("refine")
    val refine: Boolean,
    @JsonFieldName("target")
    val target: String,
    @JsonFieldName("pickup_lat")
    val latitude: Double,
    @JsonFieldName("pickup_lon")
    val longitude: Double,
) : GeoRequest(method = SearchMethod.Geocode)

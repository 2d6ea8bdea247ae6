/*
 * Gson payload for a geocode search: query text, refine flag, target and pickup coordinates.
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName

/**
 * The base is built with SearchMethod.Geocode, so Gson adds "method": "geocode" to these fields.
 */
data class SearchRequest(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("query")
    val query: String,
    @SerializedName("refine")
    val refine: Boolean,
    @SerializedName("target")
    val target: String,
    @SerializedName("pickup_lat")
    val latitude: Double,
    @SerializedName("pickup_lon")
    val longitude: Double,
) : GeoRequest(method = SearchMethod.Geocode)

/*
 * Gson-mapped search results in two shapes: a full address with coordinates and distance, or a
 * lighter suggestion.
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName

sealed class RawSearchResult {
    /**
     * A located result; every field is non-null, latitude and longitude are doubles, and
     * distance_to_point is read as an Int.
     */
    data class Address(
        @SerializedName("locality")
        val locality: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("formatted_address")
        val formattedAddress: String,
        @SerializedName("source_name")
        val sourceName: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("distance_to_point")
        val distance: Int,
    ) : RawSearchResult()

    /**
     * A suggestion carries only title, formatted address and source name, with no coordinates.
     */
    data class Suggest(
        @SerializedName("title")
        val title: String,
        @SerializedName("formatted_address")
        val formattedAddress: String,
        @SerializedName("source_name")
        val sourceName: String,
    ) : RawSearchResult()
}

package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Sealed: every result is either Address or Suggest, so when-branches stay exhaustive.
 */
sealed class RawSearchResult {
    /**
     * Only Address has coordinates and distance_to_point, held as a whole Int.
     */
    data class Address(
        @JsonFieldName("locality")
        val locality: String,
        @JsonFieldName("subtitle")
        val subtitle: String,
        @JsonFieldName("title")
        val title: String,
        @JsonFieldName("formatted_address")
        val formattedAddress: String,
        @JsonFieldName("source_name")
        val sourceName: String,
        @JsonFieldName("latitude")
        val latitude: Double,
        @JsonFieldName("longitude")
        val longitude: Double,
        @JsonFieldName("distance_to_point")
        val distance: Int,
    ) : RawSearchResult()

    /**
     * Suggest carries text fields only, with no position or distance.
     */
    data class Suggest(
        @JsonFieldName("title")
        val title: String,
        @JsonFieldName("formatted_address")
        val formattedAddress: String,
        @JsonFieldName("source_name")
        val sourceName: String,
    ) : RawSearchResult()
}

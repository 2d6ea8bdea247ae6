package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Constants serialize as lowercase "geocode" and "message", not their Kotlin names.
 */
enum class SearchMethod {
    @JsonFieldName("geocode")
    Geocode,
    @JsonFieldName("message")
    Message,
}

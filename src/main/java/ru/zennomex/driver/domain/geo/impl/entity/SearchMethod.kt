package ru.zennomex.driver.domain.geo.impl.entity

import mg.JsonFieldName

/**
 * Constants serialize as lowercase "geocode" and "message", not their Kotlin names.
 */
enum class SearchMethod {
    @JsonFieldName("geocode")
    Geocode,
    @JsonFieldName("message")
    Message,
}

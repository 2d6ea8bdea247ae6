/*
 * Geo request methods; Gson writes them as "geocode" and "message".
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName

enum class SearchMethod {
    @SerializedName("geocode")
    Geocode,
    @SerializedName("message")
    Message,
}

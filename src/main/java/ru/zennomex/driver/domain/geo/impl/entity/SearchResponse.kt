package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.JsonElement as i_2
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Uses the same request_id key as SearchRequest; data may be empty.
 */
class SearchResponse(
    @JsonFieldName("request_id")
    val requestId: String,
    @JsonFieldName("data")
    val data: List<i_2>,
)

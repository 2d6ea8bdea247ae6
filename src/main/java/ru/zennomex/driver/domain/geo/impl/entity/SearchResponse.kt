/*
 * Gson shape of a search reply: a request id plus raw, unparsed JsonElement items.
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.JsonElement as i_2
import com.google.gson.annotations.SerializedName

class SearchResponse(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("data")
    val data: List<i_2>,
)

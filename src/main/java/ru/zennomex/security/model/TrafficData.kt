package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This class checks neither the order nor the sign of from, to and bytes.
 */
data class TrafficData(
    @JsonFieldName("from")
    val from: Long,

    @JsonFieldName("to")
    val to: Long,

    @JsonFieldName("bytes")
    val bytes: Long,
)

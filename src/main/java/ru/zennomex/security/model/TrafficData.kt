/*
 * Pairs a byte count with from and to Long values, which Gson writes under those same keys.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class TrafficData(
    @SerializedName("from")
    val from: Long,

    @SerializedName("to")
    val to: Long,

    @SerializedName("bytes")
    val bytes: Long,
)

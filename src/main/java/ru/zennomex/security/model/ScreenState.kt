package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Serialized as "on" and "ch"; changeTime is a raw Long whose unit isn't fixed here.
 */
data class ScreenState(
    @JsonFieldName("on")
    val on: Boolean,
    @JsonFieldName("ch")
    val changeTime: Long
)

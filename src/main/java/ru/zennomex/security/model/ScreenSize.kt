package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Serialized as short keys "h" and "w"; height is declared first.
 */
data class ScreenSize(
    @JsonFieldName("h")
    val heightPixels: Int,
    @JsonFieldName("w")
    val widthPixels: Int
)

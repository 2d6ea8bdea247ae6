/*
 * Holds a display size in pixels, serialized under keys h and w.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class ScreenSize(
    @SerializedName("h")
    val heightPixels: Int,
    @SerializedName("w")
    val widthPixels: Int
)

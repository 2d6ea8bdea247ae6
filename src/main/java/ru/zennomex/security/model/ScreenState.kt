/*
 * Pairs a screen on/off flag with changeTime, serialized as on and ch.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class ScreenState(
    @SerializedName("on")
    val on: Boolean,
    @SerializedName("ch")
    val changeTime: Long
)

/*
 * One accelerometer reading: three axis values plus seconds since boot, serialized by Gson under
 * the key "ssb".
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class AccelerometerEvent(
        val x: Float,
        val y: Float,
        val z: Float,
        @SerializedName("ssb") val secondsSinceBoot: Long
)

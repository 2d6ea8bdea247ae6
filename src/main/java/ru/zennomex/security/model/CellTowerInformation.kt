/*
 * One cell tower observation for Gson, pairing radio identifiers (country, network, area and cell
 * codes) and signal strength with timing values.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Holds several times: a Date of last update, boot time in milliseconds, and Long scan and fetch
 * timestamps; Gson writes the Date in its default format unless the Gson instance sets one.
 */
data class CellTowerInformation(
        @SerializedName("date") val lastUpdateDate: Date,
        @SerializedName("type") val cellTowerType: CellTowerType,
        @SerializedName("mcc") val mobileCountryCode: Int,
        @SerializedName("mnc") val mobileNetworkCode: Int,
        @SerializedName("lac") val locationAreaCode: Int,
        @SerializedName("cid") val cellId: Int,
        @SerializedName("rssi") val receivedSignalStrength: Int,
        @SerializedName("boot") val bootTimeMs: Long,
        @SerializedName("scanTs") val scanTimeStamp:Long,
        @SerializedName("ts") val fetchTimeStamp:Long
)

package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.Date

/**
 * channelWidth is a String, not WifiChannelBandwidth, so any text fits; lastUpdateDate is a Date
 * while boot, scanTs and ts are Longs.
 */
data class WifiPointInformation(
    @JsonFieldName("ssid")
    val ssid: String,

    @JsonFieldName("bssid")
    val bssid: String,

    @JsonFieldName("d")
    val description: String,

    @JsonFieldName("width")
    val channelWidth: String,

    @JsonFieldName("frq")
    val frequency: Int,

    @JsonFieldName("rssi")
    val receivedSignalStrength: Int,

    @JsonFieldName("oper")
    val operatorName: String,

    @JsonFieldName("venue")
    val venueName: String,

    @JsonFieldName("date")
    val lastUpdateDate: Date,

    @JsonFieldName("boot")
    val bootTimeMs: Long,

    @JsonFieldName("scanTs")
    val scanTimeStamp: Long,

    @JsonFieldName("ts")
    val fetchTimeStamp: Long,
)

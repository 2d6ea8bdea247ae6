/*
 * Describes one scanned Wi-Fi access point for Gson, with several fields under short JSON keys
 * such as d, frq, oper and ts.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * channelWidth is a plain String rather than a WifiChannelBandwidth, and Gson's date settings
 * decide how lastUpdateDate appears in JSON.
 */
data class WifiPointInformation(
    @SerializedName("ssid")
    val ssid: String,

    @SerializedName("bssid")
    val bssid: String,

    @SerializedName("d")
    val description: String,

    @SerializedName("width")
    val channelWidth: String,

    @SerializedName("frq")
    val frequency: Int,

    @SerializedName("rssi")
    val receivedSignalStrength: Int,

    @SerializedName("oper")
    val operatorName: String,

    @SerializedName("venue")
    val venueName: String,

    @SerializedName("date")
    val lastUpdateDate: Date,

    @SerializedName("boot")
    val bootTimeMs: Long,

    @SerializedName("scanTs")
    val scanTimeStamp: Long,

    @SerializedName("ts")
    val fetchTimeStamp: Long,
)

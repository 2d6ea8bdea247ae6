/*
 * Snapshot of the active network for Gson: boot time in milliseconds, connected, VPN and metered
 * flags, and a proxy string, each under a short JSON key.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class ActiveNetworkInformation(
        @SerializedName("boot") val bootTimeMs: Long,
        @SerializedName("cnt") val connected: Boolean,
        @SerializedName("vpn") val vpn: Boolean,
        @SerializedName("prx") val proxy: String,
        @SerializedName("mtr") val metered: Boolean
)

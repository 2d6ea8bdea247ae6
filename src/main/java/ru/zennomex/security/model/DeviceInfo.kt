/*
 * Groups screen size and state, a tablet flag, and device and WebView fingerprint strings into one
 * Gson object with short JSON keys.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
        @SerializedName("size") val screenSize: ScreenSize,
        @SerializedName("tab") val isTablet: Boolean,
        @SerializedName("scr") val screenState: ScreenState,
        @SerializedName("fr") val fingerPrint: String,
        @SerializedName("wfr") val webViewFingerPrint: String
)

package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

/**
 * Данные логов безопасности.
 */
data class SecurityLogsData(
    @field:SerializedName(value = "d") val diagnostics: List<ShortDiagnosticsResult>,
    @field:SerializedName(value = "ct") val cellTowers: List<CellTowerInformation>,
    @field:SerializedName(value = "wb") val wifiBeacons: List<WifiPointInformation>,
    @field:SerializedName(value = "accEv") val accelerometerEvents: List<AccelerometerEvent>,
    @field:SerializedName(value = "actEv") val activityEvents: List<RecordedActivityEvent>,
    @field:SerializedName(value = "ver") val versionInfo: VersionInfo,
    @field:SerializedName(value = "net") val activeNetworkInformation: ActiveNetworkInformation?,
    @field:SerializedName(value = "inst") val installer: Installer,
    @field:SerializedName(value = "pi") val playIntegrityResult: PlayIntegrityResult?,
    @field:SerializedName(value = "di") val deviceInfo: DeviceInfo,
    @field:SerializedName(value = "trd") val trafficData: TrafficData,
    @field:SerializedName(value = "sap") val suspiciousApps: String,
    @field:SerializedName(value = "sign") val signatureInfo: SignatureInfo,
)

package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Данные логов безопасности.
 */
data class SecurityLogsData(
    @field:JsonFieldName(value = "d") val diagnostics: List<ShortDiagnosticsResult>,
    @field:JsonFieldName(value = "ct") val cellTowers: List<CellTowerInformation>,
    @field:JsonFieldName(value = "wb") val wifiBeacons: List<WifiPointInformation>,
    @field:JsonFieldName(value = "accEv") val accelerometerEvents: List<AccelerometerEvent>,
    @field:JsonFieldName(value = "actEv") val activityEvents: List<RecordedActivityEvent>,
    @field:JsonFieldName(value = "ver") val versionInfo: VersionInfo,
    @field:JsonFieldName(value = "net") val activeNetworkInformation: ActiveNetworkInformation?,
    @field:JsonFieldName(value = "inst") val installer: Installer,
    @field:JsonFieldName(value = "pi") val playIntegrityResult: PlayIntegrityResult?,
    @field:JsonFieldName(value = "di") val deviceInfo: DeviceInfo,
    @field:JsonFieldName(value = "trd") val trafficData: TrafficData,
    @field:JsonFieldName(value = "sap") val suspiciousApps: String,
    @field:JsonFieldName(value = "sign") val signatureInfo: SignatureInfo,
)

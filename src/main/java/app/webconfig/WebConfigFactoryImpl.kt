/*
 * Builds the fuel web page config from the feature-flag URL, the stored auth token and the device
 * id. A missing URL aborts with AppRequiredDataAbsenceException. A missing token or device id is
 * only logged and is then sent as an empty header. The query string depends on whether any station
 * id was given.
 */
package app.webconfig

import app.auth2.AuthDataSource
import app.features4.FeatureFlags
import javax.inject.Provider
import logging.Logger
import ru.zennomex.driver.common.apprequireddata.data.exceptions.AppRequiredDataAbsenceException

class WebConfigFactoryImpl(
    private val driverTokenRepository: AuthDataSource,
    private val features: FeatureFlags,
    private val deviceIdProvider: Provider<String>
) : WebConfigFactory {

    override fun createConfig(
        dayNightMode: String?,
        stationId: String?,
        localStationId: String?,
    ): FuelWebConfig {
        // An empty URL from the feature flags stops the build entirely.
        val fuelUrl = features.fuelUrl.value
        if (fuelUrl.isEmpty()) {
            throw AppRequiredDataAbsenceException()
        }

        val driverToken = driverTokenRepository.getAuthToken()
        val deviceId = deviceIdProvider.get()
        // Null values here are logged but not fatal; the headers below substitute an empty string.
        if (driverToken == null) {
            Logger.e(NullPointerException("Driver token is null"))
        }
        if (deviceId == null) {
            Logger.e(NullPointerException("Device id is null"))
        }

        val url = buildString {
            append(fuelUrl)
            append("?source=driverApp")
            // Example: stationId "12" with no local id gives
            // fuelUrl?source=driverApp&preselectStationId=12&backMode=none&withPreview; with both
            // null it gives fuelUrl?source=driverApp&legacyMenu=true.
            if (stationId != null || localStationId != null) {
                if (stationId != null) append("&preselectStationId=$stationId")
                if (localStationId != null) append("&preselectWashStationId=$localStationId")
                append("&backMode=none")
                append("&withPreview")
            } else {
                append("&legacyMenu=true")
            }
        }

        // dayNightMode is passed through unchanged, so this header value can be null.
        val headers = mapOf(
            "Cm-Auth-Token" to (driverToken ?: ""),
            "Cm-Day-Night-Mode" to (dayNightMode),
            "Cm-Device" to (deviceId ?: "")
        )
        return FuelWebConfig(url, headers)
    }
}

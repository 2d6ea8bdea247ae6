/*
 * Builds a FuelWebConfig from theme mode and optional station ids.
 */
package app.webconfig

interface WebConfigFactory {
    fun createConfig(
        dayNightMode: String?,
        stationId: String?,
        localStationId: String?,
    ): FuelWebConfig
}

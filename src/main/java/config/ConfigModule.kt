package config

import geo.settings.GeoSettingsStore

/**
 * The address selector's config module (FeatureDependencies.sessionStore, which ComponentFactory hands
 * DriverComponent as its module): its ConfigApi is the geo requests' settings, one for the module.
 */
class ConfigModule(private val geoSettings: GeoSettingsStore) {
    fun provideConfigApi(): GeoSettingsStore = geoSettings
}

/*
 * A contract through which an implementer supplies a SchedulerProvider, SurgeZonesApi,
 * DeliveryApi, FeatureFlags and PolygonsApi, each from its own getter.
 */
package app.api.contracts

import app.api2.PolygonsApi
import app.features4.FeatureFlags
import app.network.api.DeliveryApi
import app.network.api.SurgeZonesApi
import schedulers.SchedulerProvider

interface AppDependencies {
    fun getSettingsRepository(): SchedulerProvider

    fun getUserRepository(): SurgeZonesApi

    fun getTrackingRepository(): DeliveryApi

    fun getNetworkClient(): FeatureFlags

    fun getLocationProvider(): PolygonsApi
}

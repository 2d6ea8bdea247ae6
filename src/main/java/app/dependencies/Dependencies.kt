/*
 * Bundles five injected services, each returned as the same stored instance by one AppDependencies
 * getter.
 */
package app.dependencies

import app.api.contracts.AppDependencies
import app.features4.FeatureFlags
import app.api2.PolygonsApi
import app.network.api.DeliveryApi
import app.network.api.SurgeZonesApi
import schedulers.SchedulerProvider

/**
 * Pairs getters to fields as follows: settings gives the scheduler provider, user the surge zones
 * API, tracking the delivery API, network client the feature flags, and location the polygons API.
 */
class Dependencies(
    val mapApi: PolygonsApi,
    val deliveryApi: DeliveryApi,
    val surgeApi: SurgeZonesApi,
    val features: FeatureFlags,
    val baseSchedulerProvider: SchedulerProvider
) : AppDependencies {

    override fun getSettingsRepository(): SchedulerProvider {
        return baseSchedulerProvider
    }

    override fun getUserRepository(): SurgeZonesApi {
        return surgeApi
    }

    override fun getTrackingRepository(): DeliveryApi {
        return deliveryApi
    }

    override fun getNetworkClient(): FeatureFlags {
        return features
    }

    override fun getLocationProvider(): PolygonsApi {
        return mapApi
    }
}

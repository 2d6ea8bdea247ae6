/*
 * Declares the dependencies a documents feature component needs from outside, on top of those
 * inherited from DriverFeatureApi. Each function hands out one object, so callers should go by its
 * return type. Several function names do not describe the returned type; for example,
 * paymentProvider returns MapStateSource.
 */
package documents

import analytics4.Tracker
import demand.DemandDomainApi
import driver.feature.DriverFeatureApi
import app.analytics5.EventSink
import app.features4.FeatureFlags
import map.geometry.MapBoundsSource
import map.geometry.MapStateSource
import map.geometry.MapTileSource
import app.listeners.ListenerProvider
import app.listing.ItemsSource
import usecases.MapLayersPreferencesUseCase
import app.ui.ResourceProvider
import notifications.NotificationProvider
import app.api2.PolygonsApi
import schedulers.SchedulerProvider
import app.api.driver.MapZonesApi

/**
 * An implementation must provide every function here as well as every member of DriverFeatureApi.
 */
interface DocumentsDependencies : DriverFeatureApi {
    fun locationProvider(): ItemsSource
    fun paymentProvider(): MapStateSource
    fun preferences(): MapLayersPreferencesUseCase
    fun imageLoader(): ListenerProvider
    fun errorReporter(): SchedulerProvider
    fun documentRepository(): PolygonsApi
    fun sessionStore(): FeatureFlags
    fun analytics(): Tracker
    fun notificationProvider(): NotificationProvider
    fun dateFormatter(): MapZonesApi
    fun navigationHelper(): EventSink
    fun routerFactory(): MapBoundsSource
    fun cacheStorage(): DemandDomainApi
    fun featureToggles(): MapTileSource
    fun resourceProvider(): ResourceProvider
}

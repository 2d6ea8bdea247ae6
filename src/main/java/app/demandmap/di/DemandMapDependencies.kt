package app.demandmap.di

import analytics4.Tracker
import app.analytics5.EventSink
import app.api.driver.MapZonesApi
import app.api2.PolygonsApi
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.maplayers.usecase.SetAvailableMapZonesUseCase
import app.map.usecase.ObserveMapCameraStateUseCase
import app.user.usecase.ObserveDriverRegisterTypeUseCase
import data.delivery.PolygonsSource
import map.geometry.MapStateSource
import map.geometry.MapTileSource
import map.layers3.MapLayersStore
import polygons.PolygonStyle
import schedulers.SchedulerProvider

/** What the demand map (DemandMapFragment) reads from the application's component. */
interface DemandMapDependencies {
    fun observeDriverRegisterTypeUseCase(): ObserveDriverRegisterTypeUseCase
    fun features(): FeatureFlags
    fun observeMapLayersPreferencesUseCase(): MapLayersStore
    fun schedulerProvider(): SchedulerProvider
    /** The V2 demand polygons. */
    fun demandMapApi(): PolygonsApi
    fun mapZonesApi(): MapZonesApi
    /** How the demand polygons are drawn. */
    fun polygonSettings(): PolygonStyle
    fun analytics(): Tracker
    fun setAvailableMapZonesUseCase(): SetAvailableMapZonesUseCase
    fun observeMapCameraStateUseCase(): ObserveMapCameraStateUseCase
    fun supportLog(): EventSink
    fun deliveryPolygonsRepository(): PolygonsSource
    fun getLocationIconTypeUseCase(): MapTileSource
    /** The common map view, once the map screen has one. */
    fun commonMapViewUseCase(): MapStateSource
    fun listenerProvider(): FeatureMediatorProvider
}

/** The screens' result and listener bus. */
interface FeatureMediatorProvider {
    fun featureMediator(): CombinedListener
}

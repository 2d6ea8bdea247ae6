package mapdi

import analytics4.Tracker
import app.features4.FeatureFlags
import driver.contracts.RequestFactory
import feature.FeatureMediator
import location.api.LocationObservableProvider
import location.api.SingleLocationProvider
import map.geometry.CameraIdleSource
import map.geometry.MapActionListener
import map.geometry.MapRouteController
import mapdata.MapViewRepository

/**
 * What the map page (ru.zennomex.driver.map.MapFragment) reads from the application's component:
 * its own collaborators, and the core, device and feature parts it hands on to the map presenter.
 */
interface MapDependencies {
    fun coreDependencies(): CoreDependencies
    fun deviceDependencies(): DeviceDependencies
    fun featureDependencies(): FeatureDependencies
    fun features(): FeatureFlags
    fun mapRepository(): MapViewRepository
    fun analytics(): Tracker
    fun mapLogoPaddingInteractor(): MapRouteController
    fun observeActionOnMapByUserUseCase(): CameraIdleSource
    fun setMapCameraStateUseCase(): MapActionListener
}

/** The device's location, for the map presenter. */
interface CoreDependencies {
    fun getLastLocationUseCase(): SingleLocationProvider
    fun subscribeLocationUseCase(): LocationObservableProvider
}

/** The location permission, for the map presenter. */
interface DeviceDependencies {
    fun locationPermissionInteractor(): RequestFactory
}

/** The screens' feature mediator. */
interface FeatureDependencies {
    fun featureMediator(): FeatureMediator
}

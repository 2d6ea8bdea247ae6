package mapdi

import analytics4.Tracker
import app.features4.FeatureFlags
import appdi.SchedulersDependencies
import driver.contracts.RequestFactory
import location.api.LocationObservableProvider
import location.api.SingleLocationProvider
import map.geometry.CameraIdleSource
import map.geometry.MapRouteController
import schedulers.SchedulerProvider
import javax.inject.Provider

// The map presenter's slots, each read from the dependencies it is given, as a component's
// dependency providers are. MapFragment hands them to ActiveOrderRepositoryFactory in slot order.

class MapFeaturesProvider(private val dependencies: MapDependencies) : Provider<Tracker> {
    override fun get(): Tracker = dependencies.analytics()
}

class SchedulerDependencyProvider(private val dependencies: SchedulersDependencies) : Provider<SchedulerProvider> {
    override fun get(): SchedulerProvider = dependencies.baseSchedulerProvider()
}

class MapRepositoryProvider(private val dependencies: MapDependencies) : Provider<FeatureFlags> {
    override fun get(): FeatureFlags = dependencies.features()
}

class CoreLocationProvider(private val dependencies: CoreDependencies) : Provider<SingleLocationProvider> {
    override fun get(): SingleLocationProvider = dependencies.getLastLocationUseCase()
}

class CoreOrderProvider(private val dependencies: CoreDependencies) : Provider<LocationObservableProvider> {
    override fun get(): LocationObservableProvider = dependencies.subscribeLocationUseCase()
}

class DeviceStateProvider(private val dependencies: DeviceDependencies) : Provider<RequestFactory> {
    override fun get(): RequestFactory = dependencies.locationPermissionInteractor()
}

class MapSettingsProvider(private val dependencies: MapDependencies) : Provider<MapRouteController> {
    override fun get(): MapRouteController = dependencies.mapLogoPaddingInteractor()
}

class MapResourcesProvider(private val dependencies: MapDependencies) : Provider<CameraIdleSource> {
    override fun get(): CameraIdleSource = dependencies.observeActionOnMapByUserUseCase()
}

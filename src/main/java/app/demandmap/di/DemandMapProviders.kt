package app.demandmap.di

import app.location.di.LocationComponent
import javax.inject.Provider

// The demand map's graph reads each of these off DemandMapDependencies (or the location component) on every get().

class ObserveDriverRegisterTypeUseCaseProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.observeDriverRegisterTypeUseCase()
}

class FeaturesProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.features()
}

class ObserveMapLayersPreferencesUseCaseProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.observeMapLayersPreferencesUseCase()
}

class SchedulerProviderProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.schedulerProvider()
}

class DemandMapApiProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.demandMapApi()
}

class MapZonesApiProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.mapZonesApi()
}

class PolygonSettingsProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.polygonSettings()
}

class AnalyticsProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.analytics()
}

class SetAvailableMapZonesUseCaseProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.setAvailableMapZonesUseCase()
}

class GetLastLocationUseCaseProvider(private val component: LocationComponent) : Provider<Any> {
    override fun get(): Any = component.getLastLocationUseCase()
}

class ObserveMapCameraStateUseCaseProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.observeMapCameraStateUseCase()
}

class SupportLogProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.supportLog()
}

class DeliveryPolygonsRepositoryProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.deliveryPolygonsRepository()
}

class GetLocationIconTypeUseCaseProvider(private val dependencies: DemandMapDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.getLocationIconTypeUseCase()
}

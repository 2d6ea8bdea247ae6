package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import analytics4.Tracker
import app.analytics5.EventSink
import app.demandmap.DemandMapViewModel
import app.demandmap.domain.GetDemandPolygonListObservableUseCase
import app.demandmap.domain.GetMapZoneListUseCase
import app.features4.FeatureFlags
import app.location.GetLastLocationUseCase
import app.map.usecase.ObserveMapCameraStateUseCase
import app.maplayers.usecase.SetAvailableMapZonesUseCase
import app.user.usecase.ObserveDriverRegisterTypeUseCase
import data.delivery.PolygonsSource
import javax.inject.Provider
import map.geometry.MapTileSource
import map.layers3.MapLayersStore
import schedulers.SchedulerProvider

/** Builds, on each get(), the object of the given kind from what the thirteen providers give, in order. */
class ThirteenProviderFactory(
    private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>,
    private val p5: Provider<*>, private val p6: Provider<*>, private val p7: Provider<*>, private val p8: Provider<*>,
    private val p9: Provider<*>, private val p10: Provider<*>, private val p11: Provider<*>, private val p12: Provider<*>,
    private val p13: Provider<*>, private val kind: Int
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> DemandMapViewModel(
            p1.get() as ObserveDriverRegisterTypeUseCase, p2.get() as FeatureFlags, p3.get() as MapLayersStore,
            p4.get() as SchedulerProvider, p5.get() as GetDemandPolygonListObservableUseCase, p6.get() as GetMapZoneListUseCase,
            p7.get() as Tracker, p8.get() as SetAvailableMapZonesUseCase, p9.get() as GetLastLocationUseCase,
            p10.get() as ObserveMapCameraStateUseCase, p11.get() as EventSink, p12.get() as PolygonsSource, p13.get() as MapTileSource
        )
        else -> throw AssertionError(kind)
    }
}

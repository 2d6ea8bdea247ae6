package app.factory.triple

import app.analytics5.EventSink
import app.dashboard.ui.OrderDetailsViewModel
import app.dashboard.ui.RecentOrderMapper
import app.demandmap.data.DemandMapRepository
import app.demandmap.data.GetDemandPolygonListUseCase
import app.demandmap.data.MapZoneMapper
import app.demandmap.data.mapper.ColorMapper
import app.demandmap.data.mapper.CoordinatesMapper
import app.demandmap.data.mapper.ZoneTypeMapper
import app.features4.FeatureFlags
import analytics4.Tracker
import app.orders.api2.RideApi
import javax.inject.Provider
import polygons.PolygonStyle
import schedulers.SchedulerProvider

/** Builds, on each get(), the object of the given kind from what the three providers give. */
class ThreeProviderFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        // The dashboard's recent order details (FeatureComponent): its mapper, then its view model over the order source.
        18 -> RecentOrderMapper(first.get() as FeatureFlags, second.get() as EventSink, third.get() as Tracker)
        19 -> OrderDetailsViewModel(first.get() as RideApi, second.get() as SchedulerProvider, third.get() as RecentOrderMapper)
        21 -> MapZoneMapper(first.get() as CoordinatesMapper, second.get() as ZoneTypeMapper, third.get() as ColorMapper)
        22 -> GetDemandPolygonListUseCase(first.get() as DemandMapRepository, second.get() as PolygonStyle, third.get() as FeatureFlags)
        else -> throw AssertionError(kind)
    }
}

package app.zones

import app.callbacks.CallbackDispatcher
import polygons.Demand
import app.map.demand.DemandMapState
import app.map.demand.DemandPolygonsRequest
import app.map.demand.DemandZonesRequest
import app.map.demand.DispatchingMapper
import app.map.demand.ZoneLoadingRepository
import app.map.demand.ZoneLoadingStep
import app.mappers.PredicateFilter
import app.utils.intervalObservable
import app.utils.pollingObservable
import java.util.concurrent.TimeUnit
import lj.o_2
import orders.stats.OrderStatsSource
import qj.a_2

/**
 * Serves OrderStatsSource from two sources: loadOrders reads mapZoneDataSource and
 * loadOrdersForPeriod reads polygonDataSource.
 */
class ZoneRepository(
    val polygonDataSource: DemandMapState,
    val mapZoneDataSource: ZoneLoadingRepository
) : OrderStatsSource {
    override fun loadOrders(accountId: Long, period: Long): o_2<List<Demand>> {
        val source = mapZoneDataSource
        // period is in seconds; both ZoneLoadingStep stages share the same source and differ only
        // by the index 0 or 1.
        return intervalObservable(accountId, period, TimeUnit.SECONDS, request = DemandZonesRequest(source))
            .A(ZoneLoadingStep(source, 0))
            .C(PredicateFilter(source))
            .z(ZoneLoadingStep(source, 1), a_2.d, a_2.c, a_2.c)
            .R(DispatchingMapper(source.mapper))
    }

    override fun loadOrdersForPeriod(accountId: Long, period: Long): o_2<List<Demand>> {
        val source = polygonDataSource
        // reset before polling starts
        source.requestCount = 0
        // period is in seconds here too; CallbackDispatcher takes the place that ZoneLoadingStep
        // holds in loadOrders.
        return pollingObservable(accountId, period, TimeUnit.SECONDS, request = DemandPolygonsRequest(source))
            .C(PredicateFilter(source))
            .z(CallbackDispatcher(source), a_2.d, a_2.c, a_2.c)
            .R(DispatchingMapper(source.mapper))
    }
}

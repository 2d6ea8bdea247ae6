/*
 * Builds two repeating streams of Demand lists for an account, both with the period given in
 * seconds. loadOrders ticks through intervalObservable over mapZoneDataSource, while
 * loadOrdersForPeriod polls polygonDataSource through pollingObservable after resetting its
 * response version. Every step in a chain (request, PredicateFilter, loading step,
 * DispatchingMapper) is built around that chain's source object, so the steps share state through
 * it. Both results are cast to o_2<List<Demand>>.
 */
package app.zones

import app.map.demand.ZoneLoadingStep as CallbackDispatcher
import polygons.Demand
import app.map.demand.DemandMapState
import app.map.demand.DemandPolygonsRequest
import app.map.demand.DemandZonesRequest
import app.map.demand.DispatchingMapper
import app.map.demand.ZoneLoadingRepository
import app.map.demand.ZoneLoadingStep
import app.mappers.PredicateFilter
import app.reactive.intervalObservable
import app.polling.pollingObservable
import java.util.concurrent.TimeUnit
import lj.o_2
import orders.stats.OrderStatsSource
import qj.a_2

class ZoneRepository(
    val polygonDataSource: DemandMapState,
    val mapZoneDataSource: ZoneLoadingRepository
) : OrderStatsSource {
    /**
     * Both ZoneLoadingStep instances wrap the same source and differ only by 0 and 1. The result
     * goes through the source's polygonMapper.
     */
    override fun loadOrders(accountId: Long, period: Long): o_2<List<Demand>> {
        val source = mapZoneDataSource
        return intervalObservable(accountId, period, TimeUnit.SECONDS, DemandZonesRequest(source))
            .A(ZoneLoadingStep(source, 0))
            .C(PredicateFilter(source))
            .z(ZoneLoadingStep(source, 1), a_2.d, a_2.c, a_2.c)
            .R(DispatchingMapper(source.polygonMapper)) as o_2<List<Demand>>
    }

    override fun loadOrdersForPeriod(accountId: Long, period: Long): o_2<List<Demand>> {
        val source = polygonDataSource
        // reset before polling starts
        source.lastResponseVersion = 0
        // period is in seconds here too (the request ignores the tick number); CallbackDispatcher
        // takes the place that ZoneLoadingStep holds in loadOrders.
        return pollingObservable(accountId, period, TimeUnit.SECONDS) { DemandPolygonsRequest(source)(0L) }
            .C(PredicateFilter(source))
            .z(CallbackDispatcher(source), a_2.d, a_2.c, a_2.c)
            .R(DispatchingMapper(source.responseMapper)) as o_2<List<Demand>>
    }
}

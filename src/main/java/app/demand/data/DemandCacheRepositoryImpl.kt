package app.demand.data

import app.list.source.ListSource
import polygons.Demand
import orders.stats.OrderStatsSource
import lj.o_2 as Observable

/**
 * Always loads orders for the fixed period 0 to 60; the source already gives them as Demand.
 */
class DemandCacheRepositoryImpl(
    private val repository: OrderStatsSource,
) : ListSource {
    /**
     * Полный список спроса
     */
    override fun loadItems(): Observable<List<Demand>> = repository.loadOrders(
        startTime = 0L,
        endTime = 60L
    )
}

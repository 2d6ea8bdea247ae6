package app.demand.data

import app.features4.FeatureFlags
import app.list.source.FilterableListSource
import app.map.model.MapBounds
import domain.DemandDomainApi
import polygons.Demand
import orders.stats.OrderStatsSource
import lj.o_2 as Observable

class DemandListRepositoryImpl(
    private val repository: OrderStatsSource,
    private val demandDomainApi: DemandDomainApi,
    private val features: FeatureFlags,
) : FilterableListSource {
    /**
     * Получить список спроса по границам карты
     */
    override fun loadItemsFor(bounds: MapBounds): Observable<List<Demand>> = demandDomainApi.loadItemsFor(
        bounds = bounds
    )

    /**
     * Полный список спроса
     */
    override fun loadItems(): Observable<List<Demand>> = when (features.deliveryDemandIndicationEnabled.get()) {
        // The flag is read on every call; when off, stats-source orders for the fixed period 0 to
        // 60 are converted to Demand.
        true -> demandDomainApi.loadItems()
        else -> repository.loadOrdersForPeriod(
            fromTime = 0L,
            toTime = 60L
        ).map { orders ->
            orders.map { it.toDemandEntity() }
        }
    }
}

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
    override fun loadItemsFor(bounds: MapBounds): Observable<List<Demand>> = demandDomainApi.getDemand(
        bounds = bounds
    )

    /**
     * Полный список спроса
     */
    override fun loadItems(): Observable<List<Demand>> = when (features.deliveryDemandIndicationEnabled.value) {
        // The flag is read on every call; when off, stats-source orders for the fixed period 0 to
        // 60 are converted to Demand.
        true -> demandDomainApi.deliveryDemand
        else -> repository.loadOrdersForPeriod(
            startTime = 0L,
            endTime = 60L
        ).R { orders ->
            orders.map { it.toDemandEntity() }
        }
    }
}

/** The stats source's zones are Demand already (ZoneRepository maps the zone responses): each is kept as it is. */
private fun Demand.toDemandEntity(): Demand = this

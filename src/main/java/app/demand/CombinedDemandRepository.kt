/*
 * Supplies demand polygons to the domain layer from two sources: the taxi repository serves both
 * bounded and unbounded taxi demand, while delivery demand comes from the polygon source.
 */
package app.demand

import app.map.model.MapBounds
import data.delivery.PolygonsSource
import domain.DemandDomainApi
import polygons.Demand
import lj.o_2
import surge.TaxiDemandRepository

class CombinedDemandRepository(
    private val taxiDemandRepository: TaxiDemandRepository,
    private val deliveryDemandRepository: PolygonsSource
) : DemandDomainApi {

    /**
     * Uses only the taxi repository, so delivery polygons never appear in bounded results.
     */
    override fun getDemand(bounds: MapBounds): o_2<List<Demand>> {
        return taxiDemandRepository.observeDemand(bounds)
    }

    override val taxiDemand: o_2<List<Demand>>
        get() {
            return taxiDemandRepository.observeDemand()
        }

    override val deliveryDemand: o_2<List<Demand>>
        get() {
            return deliveryDemandRepository.observePolygons()
        }
}

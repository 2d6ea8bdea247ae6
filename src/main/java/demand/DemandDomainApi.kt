package demand

import app.map.model.MapBounds
import lj.o_2
import polygons.Demand

/**
 * The demand zones for the map (app.demand.CombinedDemandRepository): taxi demand in given bounds or everywhere, and
 * delivery demand, whose zone the main controls' demand badge finds the driver in (map2.MapStateRepository).
 */
interface DemandDomainApi {
    fun getDemand(bounds: MapBounds): o_2<List<Demand>>
    val taxiDemand: o_2<List<Demand>>
    val deliveryDemand: o_2<List<Demand>>
}

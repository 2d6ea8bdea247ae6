package demand

import demand.zones.DemandZone
import lj.o_2

/** The demand zones around the driver, for the map state (map2.MapStateRepository). */
interface DemandDomainApi {
    fun observeDemand(): o_2<List<DemandZone>>
}

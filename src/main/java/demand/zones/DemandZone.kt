package demand.zones

import ru.zennomex.driver.api.data.GeoPoint

/**
 * A demand zone on the map: its outline and its demand level, 0 (none) to 5 (very high)
 * (map2.DemandLevelCombiner reads the level of the zone the driver is in).
 */
data class DemandZone(
    val polygon: List<GeoPoint>,
    val demandInfo: DemandInfo
) {
    data class DemandInfo(val level: Int)
}

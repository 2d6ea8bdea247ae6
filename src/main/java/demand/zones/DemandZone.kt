package demand.zones

/**
 * A demand zone on the map, the map's zone (polygons.Demand): its outline and its demand level, 0 (none) to 5 (very
 * high) (map2.DemandLevelCombiner reads the level of the zone the driver is in).
 */
typealias DemandZone = polygons.Demand

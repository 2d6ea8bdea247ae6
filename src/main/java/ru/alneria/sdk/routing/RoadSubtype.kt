/*
 * Road subtypes, each carrying an explicit integer value equal to its declaration order, with NONE
 * being 0.
 */
package ru.alneria.sdk.routing

/** @suppress */
enum class RoadSubtype(val value: Int) {
    NONE(0),
    ARCHWAY(1),
    BRIDGE(2),
    CROSSWALK(3),
    FOOTBRIDGE(4),
    FORD(5),
    OVERGROUND_CROSSING(6),
    PARK_FOOTPATH(7),
    PARK_PATH(8),
    RESIDENTIAL_AREA(9),
    STAIRWAY(10),
    SUBWAY_CROSSING(11),
    TUNNEL(12),
    UNDERPASS(13);
    
    /** @suppress */
    companion object
}

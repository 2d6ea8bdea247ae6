package ru.alneria.sdk.routing

/** @suppress */
data class RoadSubtypeRouteLongEntry(
        val point: RoutePoint,
        val length: RouteDistance,
        val value: RoadSubtype) {
    
    
    /** @suppress */
    companion object
}

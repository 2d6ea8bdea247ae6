package ru.alneria.sdk.routing

/** @suppress */
data class RoadTypeRouteLongEntry(
        val point: RoutePoint,
        val length: RouteDistance,
        val value: RoadType) {
    
    
    /** @suppress */
    companion object
}

package ru.alneria.sdk.routing

/** @suppress */
data class RoadSurfaceRouteLongEntry(
        val point: RoutePoint,
        val length: RouteDistance,
        val value: RoadSurface) {
    
    
    /** @suppress */
    companion object
}

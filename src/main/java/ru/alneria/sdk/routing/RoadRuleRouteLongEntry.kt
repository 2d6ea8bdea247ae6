package ru.alneria.sdk.routing

/** @suppress */
data class RoadRuleRouteLongEntry(
        val point: RoutePoint,
        val length: RouteDistance,
        val value: RoadRule) {
    
    
    /** @suppress */
    companion object
}

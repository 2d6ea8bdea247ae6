/*
 * Road type kinds with integer codes 0 to 4, UNKNOWN being 0.
 */
package ru.alneria.sdk.routing

/** @suppress */
enum class RoadType(val value: Int) {
    UNKNOWN(0),
    SERVICE_ROAD(1),
    ROAD(2),
    BIKEWAY(3),
    WALKWAY(4);
    
    /** @suppress */
    companion object
}

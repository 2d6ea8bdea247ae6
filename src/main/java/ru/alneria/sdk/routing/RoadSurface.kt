/*
 * Road surface kinds with integer codes 0 to 2, UNKNOWN being 0.
 */
package ru.alneria.sdk.routing

/** @suppress */
enum class RoadSurface(val value: Int) {
    UNKNOWN(0),
    PAVED(1),
    UNPAVED(2);
    
    /** @suppress */
    companion object
}

/*
 * Pairs a route position and a length with a duration value, as returned by the seconds attribute
 * queries.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.Duration

public data class SecondsRouteLongEntry(
    /**
     * The point
     */
    public val point: RoutePoint,
    /**
     * The length
     */
    public val length: RouteDistance,
    /**
     * The value
     */
    public val value: Duration,
) {
    public companion object
}

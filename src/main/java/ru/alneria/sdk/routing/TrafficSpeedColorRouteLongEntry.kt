package ru.alneria.sdk.routing

/**
 * Runtime route attribute container entry.
 * Contains main information about segment.
 * - RoutePoint point where the segment begins
 * - RouteDistance length of segment
 * - value of the attribute on the segment
 */
public data class TrafficSpeedColorRouteLongEntry (
    public val point: RoutePoint /** where attribute segment is started */,
    public val length: RouteDistance /** segment length */,
    public val `value`: TrafficSpeedColor /** attribute value */
) {
    public companion object {
    }
}

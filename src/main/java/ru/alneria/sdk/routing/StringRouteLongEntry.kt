package ru.alneria.sdk.routing

/**
 * Runtime route attribute container entry.
 * Contains main information about segment.
 * - RoutePoint point where the segment begins
 * - RouteDistance length of segment
 * - value of the attribute on the segment
 */
public data class StringRouteLongEntry (
    public val point: RoutePoint /** where attribute segment is started */,
    public val length: RouteDistance /** segment length */,
    public val `value`: String /** attribute value */
) {
    public companion object {
    }
}

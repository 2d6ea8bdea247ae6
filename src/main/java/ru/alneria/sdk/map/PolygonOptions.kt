/*
 * Construction parameters for Polygon. Only contours is required; by default the polygon is
 * visible, with stroke width 0 and z-index 0.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

public data class PolygonOptions(val contours: List<List<GeoPoint>>, val color: Color = Color(), val strokeWidth: LogicalPixel = LogicalPixel(0F), val strokeColor: Color = Color(), val visible: Boolean = true, val userData: Any? = null, val zIndex: ZIndex = ZIndex(0)) {

    public companion object
}

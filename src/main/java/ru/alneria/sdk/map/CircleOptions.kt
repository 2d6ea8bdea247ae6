/*
 * Initial settings for a Circle: centre and radius are required, and the defaults give no stroke
 * width, visible, no user data and z-index 0.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

data class CircleOptions constructor(val position: GeoPoint, val radius: Meter, val color: Color = Color(), val strokeWidth: LogicalPixel = LogicalPixel(0.0f), val strokeColor: Color = Color(), val visible: Boolean = true, val userData: Any? = null, val zIndex: ZIndex = ZIndex(0)) {
    companion object {
    }
}

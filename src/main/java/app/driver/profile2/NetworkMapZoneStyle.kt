/*
 * Drawing style for a layer's zones: fill and stroke colors plus stroke width, all optional; as a
 * plain class it compares by identity.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

class NetworkMapZoneStyle(
    @b_2("fill")
    val fill: NetworkPolygonAppearanceParams?,
    @b_2("stroke")
    val stroke: NetworkPolygonAppearanceParams?,
    @b_2("stroke_width")
    val strokeWidth: Float?
)

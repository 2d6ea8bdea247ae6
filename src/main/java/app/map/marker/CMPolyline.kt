/*
 * Holds the points, width in dp and look of a line drawn on the map.
 */
package app.map.marker

import ru.zennomex.driver.api.data.GeoPoint
import polygons.PolylineAppearance

data class CMPolyline(
    val coordinates: List<GeoPoint>,
    val widthDp: Int,
    val appearance: PolylineAppearance
)

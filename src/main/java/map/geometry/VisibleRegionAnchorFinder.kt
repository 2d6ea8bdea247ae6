/*
 * Picks an anchor point for a polygon on the map. When the map size is known and pointIndex
 * reports all four visible-region corners inside the polygon, it converts a screen point near the
 * map centre, shifted by offsets, into a GeoPoint. In every other case it delegates to
 * PolygonPointCache.compute with the same polygon and visible region.
 */
package map.geometry

import android.graphics.Point
import app.map.model.MapBounds
import app.ui.DeviceUtils
import app.ui.Size2
import concurrent.PolygonHitTester
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint as Point2D

class VisibleRegionAnchorFinder {

    private val cache = PolygonPointCache()
    private val pointIndex = PolygonHitTester(14)
    /**
     * A fixed 16 dp converted to pixels. It shifts the anchor rightwards and, when endSpace is
     * null, also downwards.
     */
    private val offset = DeviceUtils.dpToPx(16)

    fun computeAnchor(
        polygon: Demand,
        visibleRegion: MapBounds,
        mapProjection: MapPointConverter,
        mapSize: Size2?,
        endSpace: Int?
    ): Point2D {
        // A null mapSize skips the screen path entirely, because there is no centre to compute.
        if (mapSize != null) {
            val cornersInPolygon = listOf(
                visibleRegion.topLeft.value,
                visibleRegion.topRight.value,
                visibleRegion.bottomRight.value,
                visibleRegion.bottomLeft.value
            ).filter { point ->
                pointIndex.containsPoint(polygon.coordinates, point)
            }
            // all four corners of the visible region lie inside the polygon
            val fullyVisible = cornersInPolygon.size == 4
            if (fullyVisible) {
                // For example, with a map of 1080x1920, offset 48 and endSpace null, the screen
                // point is (540+48, 960+48) = (588, 1008). With endSpace 200 it is (588, 1160).
                return mapProjection.toGeoPoint(
                    Point(mapSize.width / 2 + offset, mapSize.height / 2 + (endSpace ?: offset))
                )
            }
        }
        return cache.compute(polygon, visibleRegion)
    }
}

/*
 * Picks one point for a polygon as seen through map bounds. compute gathers the polygon vertices
 * that lie inside the bounds and the bounds corners that pointIndex reports inside the polygon. It
 * falls back to every vertex when too few points remain, then hands the list to cache.centroid.
 * The class holds no per-call state between calls.
 */
package map.geometry

import app.map.model.MapBounds
import concurrent.PolygonHitTester
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint as Point2D
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel

class PolygonPointCache {

    private val pointIndex = PolygonHitTester(14)

    private val cache = StoreModel(12)

    fun compute(polygon: Demand, mapBounds: MapBounds): Point2D {
        val visiblePoints = polygon.coordinates.filter { point ->
            mapBounds.contains(point.latitude, point.longitude)
        }

        // Vertices come first and inside corners are appended after them, so the list holds at
        // most the polygon's vertex count plus four points.
        val pointsInside = ArrayList(visiblePoints)
        pointsInside.addAll(mapBounds.let {
            listOf(
                it.topLeft.value,
                it.topRight.value,
                it.bottomRight.value,
                it.bottomLeft.value
            ).filter { point ->
                pointIndex.containsPoint(polygon.coordinates, point)
            }
        })

        var trimmedPoints: List<Point2D> = pointsInside
        // Two or fewer points cannot enclose an area. For example, one visible vertex and one
        // inside corner give size 2, so all polygon vertices are used instead.
        if (trimmedPoints.size <= 2) {
            trimmedPoints = polygon.coordinates
        }

        return cache.centroid(trimmedPoints)
    }
}

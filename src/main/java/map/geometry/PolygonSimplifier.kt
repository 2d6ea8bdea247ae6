/*
 * Chooses one point for a polygon. Polygons with more than seven vertices get a search: for each
 * vertex it builds the parallelogram point opposite that vertex from its two cyclic neighbours,
 * then measures that point's straight-line coordinate distance to the centroid. Candidates are
 * sorted nearest first, and the first whose opposite point pointIndex reports inside the polygon
 * is returned. Smaller polygons, or a search with no inside candidate, get cache.centroid of all
 * coordinates instead.
 */
package map.geometry

import concurrent.PolygonHitTester
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint as Point2D
import logging.Logger2
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class PolygonSimplifier {

    private val pointIndex: PolygonHitTester = PolygonHitTester(14)

    private val cache = StoreModel(12)

    fun findConvexVertices(polygon: Demand): Point2D {
        // With seven or fewer vertices the whole search is skipped and control falls through to
        // the centroid return at the end.
        if (polygon.coordinates.size > 7) {
            val (coordinates) = polygon

            val point: List<Point2D> = coordinates.toMutableList().toList()
            val centerPoint = cache.centroid(point)

            val candidates = ArrayList<Candidate>()
            // Builds one candidate per vertex, so the candidate count always equals the vertex
            // count. The first and last vertices wrap around to their neighbours through
            // cyclicGet.
            for (i in point.indices) {
                val previous = point.cyclicGet(i - 1)
                val current = point[i]
                val next = point.cyclicGet(i + 1)

                // For example, with previous (0,0), current (1,0) and next (1,1), the opposite
                // point is (0+1-1, 0+1-0) = (0,1), which closes the parallelogram across from
                // current.
                val opposite = parallelogramFourthPoint(previous, current, next)
                //found dist between center and our opposite point (distance between 2 points in geometry)
                val dist = sqrt((opposite.latitude - centerPoint.latitude).pow(2) + (opposite.longitude - centerPoint.longitude).pow(2))
                candidates.add(Candidate(previous, current, next, opposite, dist))
            }

            // After sorting ascending by distance, the loop below meets the candidate closest to
            // the centroid first, so the chosen point is the nearest one that lies inside.
            if (candidates.size > 1) candidates.sortWith(CandidateDistanceComparator())

            var previous:Point2D? = null
            var current:Point2D? = null
            var next:Point2D? = null

            // Only the first inside candidate is kept. If none lies inside, all three variables
            // stay null and the empty-list branch below runs.
            for (candidate in candidates) {
                // find which of our opposits inside of polygon
                if (pointIndex.containsPoint(point, candidate.opposite)) {
                    previous = candidate.previous
                    current = candidate.current
                    next = candidate.next
                    break
                }
            }

            val tripl = if (previous != null && current != null && next != null) {
                listOf(previous, current, next)
            } else {
                Logger2.appLogger.log("can't find convex vertexes")
                listOf()
            }

            // Recomputing from the stored triple yields the same point as that candidate's
            // opposite field.
            return if (tripl.size == 3) {
                parallelogramFourthPoint(tripl[0], tripl[1], tripl[2])
            } else {
                cache.centroid(coordinates)
            }
        }
        return cache.centroid(polygon.coordinates)
    }

    private fun parallelogramFourthPoint(a: Point2D, b: Point2D, c: Point2D): Point2D {
        return Point2D(a.latitude + c.latitude - b.latitude, a.longitude + c.longitude - b.longitude)
    }

    /**
     * Wraps indices in both directions. For example, with size 8, index -1 gives 8 - 1 % 8 = 7
     * (the last item), and index 8 gives 8 % 8 = 0.
     */
    private fun <T> List<T>.cyclicGet(index: Int): T {
        return if (index < 0) {
            this[size - abs(index) % size]
        } else {
            this[index % size]
        }
    }

    /**
     * distance is measured in raw latitude/longitude units, not metres; it only ranks candidates
     * against each other.
     */
    class Candidate(val previous:Point2D, val current:Point2D, val next:Point2D, val opposite:Point2D, val distance: Double)
}

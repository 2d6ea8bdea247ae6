package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import ru.zennomex.driver.api.data.GeoPoint

/**
 * Several small helpers under one name, told apart by [kind] as their callers construct them:
 * 8 is the active order repository that ActiveOrderRepositoryHolder holds, 12 the polygon
 * centroid calculator.
 */
class StoreModel(val kind: Int) {

    /** The mean of the points' latitudes and longitudes; (0, 0) for no points. */
    fun centroid(points: List<GeoPoint>): GeoPoint {
        if (points.isEmpty()) return GeoPoint(0.0, 0.0)
        return GeoPoint(points.sumOf { it.latitude } / points.size, points.sumOf { it.longitude } / points.size)
    }
}

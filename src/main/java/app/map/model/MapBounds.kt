/*
 * Describes a latitude/longitude rectangle by its edges and tests whether a point lies inside it.
 */
package app.map.model

import ru.zennomex.driver.api.data.GeoPoint

data class MapBounds(val left: Double,
                     val top: Double,
                     val right: Double,
                     val bottom: Double) {
    val topLeft = lazy { GeoPoint(top, left) }
    val topRight = lazy { GeoPoint(top, right) }
    val bottomRight = lazy { GeoPoint(bottom, right) }
    val bottomLeft = lazy { GeoPoint(bottom, left) }

    /**
     * Edges count as inside, so a latitude equal to top passes.
     */
    fun contains(latitude: Double, longitude: Double) =
            latitude <= top && latitude >= bottom && longitude <= right && longitude >= left

}

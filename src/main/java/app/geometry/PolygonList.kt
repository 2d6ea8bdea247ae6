/*
 * Groups demand polygons under one rendering style given by PolygonType.
 */
package app.geometry

import polygons.Demand

data class PolygonList(
        val type: PolygonType,
        val polygons: List<Demand>
) {
    enum class PolygonType {
        POLYGON,
        POLYGON_WITH_LABEL,
        POLYGON_WITH_MARKER
    }
}

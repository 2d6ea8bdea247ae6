/*
 * Converts a chunked polygon response into surge demands. Every feature item builds one info and
 * one style from its properties and shares them across all its contours. Each contour of each
 * polygon in the item's geometry becomes a separate demand. One stroke width from the response
 * applies to every demand, and null data gives an empty result.
 */
package zones.map

import android.graphics.Color
import logging.Logger
import polygons.Demand
import ru.zennomex.driver.api.data.GeoPoint
import polygons.PolygonInfo
import polygons.PolygonStyle
import polygons.PolygonType
import polygons.PolylineAppearance
import ru.zennomex.api.v2.model.Chunked

class PolygonsMapper : (Chunked) -> List<Demand> {

    override fun invoke(response: Chunked): List<Demand> {
        val features = response.data
            ?: return emptyList()

        val demands = mutableListOf<Demand>()
        // Converting through Int drops any fractional part, so a contour width of 2.7 becomes 2.0.
        val strokeWidth = response.contourWidth.toInt().toFloat()
        for (feature in features) {
            for (item in feature.features) {
                val polyInfo = PolygonInfo(
                    title = item.properties.metaTitle,
                    subtitle = item.properties.metaSubtitle,
                    null
                )
                // Color.parseColor throws on an unparseable color string, which aborts the whole
                // mapping rather than skipping the item.
                val polyStyle = PolygonStyle(
                    fillAppearance = PolylineAppearance(
                        dayColor = Color.parseColor(item.properties.fillColorDay),
                        nightColor = Color.parseColor(item.properties.fillColorNight)
                    ),
                    strokeAppearance = PolylineAppearance(
                        dayColor = Color.parseColor(item.properties.strokeColorDay),
                        nightColor = Color.parseColor(item.properties.strokeColorNight)
                    ),
                    strokeWidth = strokeWidth
                )
                val demand = buildList {
                    for (polygon in item.geometry.coordinates) {
                        for (contour in polygon) {
                            // Contours with fewer than three positions are logged and skipped; a
                            // three-position contour is kept.
                            if (contour.size < VERTICES_MIN_SIZE) {
                                Logger.appLogger.log("invalid polygon size")
                                continue
                            }
                            // Each position is read longitude first and latitude second, so index
                            // 1 becomes latitude. A position with fewer than two values throws.
                            val points = contour.map {
                                GeoPoint(
                                    latitude = it[1].toDouble(),
                                    longitude = it[0].toDouble()
                                )
                            }
                            val type = PolygonType.SURGE
                            // Unlike MapZonesMapper, no polygon id is passed here.
                            add(Demand(points, type, type.zIndex(), polyStyle, polyInfo))
                        }
                    }
                }
                demands.addAll(demand)
            }
        }
        return demands
    }

    private companion object {

        /**
         * Minimum number of positions a contour needs to be turned into a demand.
         */
        const val VERTICES_MIN_SIZE = 3
    }
}

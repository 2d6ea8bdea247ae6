package delivery.polygons

import android.graphics.Color
import polygons.Demand
import polygons.PolygonInfo
import polygons.PolygonStyle
import polygons.PolygonType
import polygons.PolylineAppearance
import ru.zennomex.api.v3.model.DeliveryPolygons
import ru.zennomex.driver.api.data.GeoPoint
import zones.map.zIndex

/**
 * Turns the delivery polygons response into the map's delivery-demand zones: one zone per polygon,
 * filled and outlined in its day/night fill colours, its weight the zone's demand level; a polygon of fewer than
 * three points is dropped.
 */
class PolygonsResponseMapper : (DeliveryPolygons) -> List<Demand> {

    override fun invoke(response: DeliveryPolygons): List<Demand> {
        val type = PolygonType.DELIVERY_DEMAND
        return response.polygons.orEmpty().mapNotNull { polygon ->
            val points = polygon.coordinates.orEmpty().mapNotNull { point ->
                val latitude = point.latitude ?: return@mapNotNull null
                val longitude = point.longitude ?: return@mapNotNull null
                GeoPoint(latitude = latitude, longitude = longitude)
            }
            if (points.size < VERTICES_MIN_SIZE) return@mapNotNull null
            val properties = polygon.properties
            val fill = PolylineAppearance(
                dayColor = Color.parseColor(properties.fillColorDay),
                nightColor = Color.parseColor(properties.fillColorNight)
            )
            Demand(points, type, type.zIndex(), PolygonStyle(fill, fill, 0f), PolygonInfo("", "", null))
                .also { it.metadata = Demand.Metadata(properties.weight) }
        }
    }

    private companion object {

        const val VERTICES_MIN_SIZE = 3
    }
}

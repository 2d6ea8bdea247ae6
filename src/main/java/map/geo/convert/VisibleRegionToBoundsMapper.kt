/*
 * Turns the map projection's visible region into a MapBounds box by converting the north-east and
 * south-west corners of its bounding box to GeoPoints.
 */
package map.geo.convert

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import app.map.model.MapBounds
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

class VisibleRegionToBoundsMapper(private val latLngToGeoPointMapper: LatLngToGeoPointMapper) : (Projection) -> MapBounds {


    override operator fun invoke(projection: Projection): MapBounds {
        val bounds = projection.visibleRegion.latLngBounds
        val northeast: LatLng = bounds.northeast
        val northEastPoint: GeoPoint2 = latLngToGeoPointMapper(northeast)
        val southwest: LatLng = bounds.southwest
        val southWestPoint: GeoPoint2 = latLngToGeoPointMapper(southwest)
        // Arguments go in the order south-west longitude, north-east latitude, north-east
        // longitude, south-west latitude, that is the west, north, east and south edges. Example:
        // SW (55.0, 37.0) and NE (56.0, 38.0) give MapBounds(37.0, 56.0, 38.0, 55.0).
        return MapBounds(southWestPoint.longitude, northEastPoint.latitude, northEastPoint.longitude, southWestPoint.latitude)
    }
}

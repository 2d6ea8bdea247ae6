/*
 * Converts a list of GeoPoint values to Maps LatLng values in the same order by passing each
 * element to GeoPointToLatLngMapper; an empty list gives an empty list.
 */
package map.geo.convert

import com.google.android.gms.maps.model.LatLng
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

class GeoPointListToLatLngListMapper(private val geoPointToLatLngMapper: GeoPointToLatLngMapper) : (List<GeoPoint2>) -> List<LatLng> {


    override operator fun invoke(mapGeoPointList: List<GeoPoint2>): List<LatLng> {
        return mapGeoPointList.map { geoPointToLatLngMapper(it) }
    }
}

/*
 * Copies a Maps LatLng's latitude and longitude into a new GeoPoint, the reverse of
 * GeoPointToLatLngMapper.
 */
package map.geo.convert

import com.google.android.gms.maps.model.LatLng
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

class LatLngToGeoPointMapper : (LatLng) -> GeoPoint2 {


    override operator fun invoke(latLng: LatLng): GeoPoint2 {
        return GeoPoint2(latitude = latLng.latitude, longitude = latLng.longitude)
    }
}

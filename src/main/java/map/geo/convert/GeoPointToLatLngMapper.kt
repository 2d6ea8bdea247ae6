/*
 * Copies a GeoPoint's latitude and longitude into a Maps LatLng, which clamps latitude to [-90,
 * 90] and wraps longitude into [-180, 180).
 */
package map.geo.convert

import com.google.android.gms.maps.model.LatLng
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

class GeoPointToLatLngMapper : (GeoPoint2) -> LatLng {


    override operator fun invoke(geoPoint: GeoPoint2): LatLng {
        return LatLng(geoPoint.latitude, geoPoint.longitude)
    }
}

/*
 * Turns an AddressPoint into RoutePoints at its latitude and longitude, and returns null for a
 * null address instead of failing.
 */
package activeorder.ui

import app.order.model.AddressPoint
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import app.map.marker.RoutePoints

internal object OptionalToRouteMapper : (AddressPoint?) -> RoutePoints? {

    override fun invoke(p1: AddressPoint?): RoutePoints? {
        return p1?.let { addressPoint: AddressPoint ->
            RoutePoints(GeoPoint2(addressPoint.latitude, addressPoint.longitude))
        }
    }

}

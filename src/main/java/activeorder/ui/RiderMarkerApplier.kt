/*
 * Lets RiderMarkerMapper act as a function from a Triple to a RiderMarker. The untyped triple is
 * cast to Order, a GeoPoint pair and Boolean, and then passed to apply.
 */
package activeorder.ui

import app.activeorder.mapping.RiderMarkerMapper
import app.map.marker.RiderMarker
import app.order4.Order
import ru.zennomex.driver.api.data.GeoPoint

class RiderMarkerApplier(private val receiver: RiderMarkerMapper) : (Triple<Any?, Any?, Any?>) -> RiderMarker? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Triple<Any?, Any?, Any?>): RiderMarker? {
        return receiver.apply(p1 as Triple<Order, Pair<GeoPoint?, GeoPoint?>?, Boolean?>)
    }
}

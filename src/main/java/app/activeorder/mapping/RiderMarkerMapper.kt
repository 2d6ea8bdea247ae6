/*
 * Builds the rider's map marker from the order, an optional pair of live and last rider locations,
 * and a freshness flag. A marker appears only while the order is assigned or ready for collection
 * and the rider shares their position. The marker type is chosen from the freshness flag and the
 * pickup flags, and the alert follows follow-rider mode.
 */
package app.activeorder.mapping

import app.map.marker.AnimatedMarker
import app.map.marker.Marker as Marker2
import app.map.marker.MarkerAnimationType
import app.map.marker.RiderMarker
import app.map.marker.RiderMarkerType
import app.order3.OrderStatus2
import app.order4.Order as Order2
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import oj.i_2

class RiderMarkerMapper : i_2<Triple<Order2, Pair<GeoPoint2?, GeoPoint2?>?, Boolean?>, RiderMarker?> {

    override fun apply(triple: Triple<Order2, Pair<GeoPoint2?, GeoPoint2?>?, Boolean?>): RiderMarker? {
        val (order, pair, isFresh) = triple
        // A null pair, an order in any other status, or an order with geo sharing off makes the
        // mapper return null.
        val (liveLocation, lastLocation) = pair
            ?.takeIf {
                order.status in listOf(
                    OrderStatus2.ASSIGNED,
                    OrderStatus2.READY_FOR_COLLECTION
                ) && order.pickupInfo.riderSharingGeoPosition
            } ?: return null

        // The last location takes priority. The live location is used only while follow-rider is
        // on; otherwise no marker is returned.
        val position = when {
            lastLocation != null -> lastLocation
            order.pickupInfo.followRiderEnabled -> liveLocation
            else -> null
        } ?: return null

        // only an explicit false marks the coordinates as outdated
        val positionAndType = when {
            // True or null freshness picks the type from the flags, in order: outdated, coming
            // out, ask to follow, then default.
            isFresh != false -> {
                // Following the rider with only a live location still shows as outdated, even when
                // the data is fresh.
                if (order.pickupInfo.followRiderEnabled && lastLocation == null) {
                    RiderMarkerType.OUTDATED_RIDER_COORDINATES
                } else if (order.pickupInfo.riderIsComingOut) {
                    RiderMarkerType.RIDER_IS_COMING_OUT
                } else {
                    if (order.pickupInfo.followRiderEnabled) {
                        RiderMarkerType.RIDER_ASK_TO_FOLLOW
                    } else {
                        RiderMarkerType.DEFAULT
                    }
                }
            }
            else -> RiderMarkerType.OUTDATED_RIDER_COORDINATES
        }.let { position to it }

        return positionAndType.let { (position, type) ->
            RiderMarker(
                animatedMarker = AnimatedMarker(
                    marker = Marker2(geoPoint = position),
                    markerAnimationType = MarkerAnimationType.WAVE
                ),
                riderMarkerType = type,
                alert = order.pickupInfo.followRiderEnabled
            )
        }
    }
}

package extensions

import app.definition.findReturnStep
import app.order4.Order
import ru.zennomex.driver.api.data.GeoPoint

/**
 * Where a refund takes the driver: the B2C delivery's return waypoint, or the order's pickup
 * address when the delivery gives no return point with coordinates.
 */
fun Order.refundPickupPoint(): GeoPoint {
    val address = details.deliveryInfoB2C?.findReturnStep()?.address
    val latitude = address?.latitude
    val longitude = address?.longitude
    return if (latitude != null && longitude != null) GeoPoint(latitude, longitude)
    else GeoPoint(collectionAddress.mapGeoPoint.latitude, collectionAddress.mapGeoPoint.longitude)
}

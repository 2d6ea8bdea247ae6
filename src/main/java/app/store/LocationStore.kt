/*
 * Declares observing an order's geo point, wrapped in Optional, and saving a location whose
 * timestamp and accuracy may be null.
 */
package app.store

import app.common.Optional
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import lj.a_2
import lj.o_2

interface LocationStore {

    fun observeLocations(orderId: String): o_2<Optional<GeoPoint2>>
    fun saveLocation(orderId: String, timestamp: Double?, accuracy: Double?): a_2
}

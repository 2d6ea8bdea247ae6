/*
 * Adapts LocationStore to OrderTaximeterRepository: saveLocation passes the order id and the
 * nullable coordinates through unchanged and returns the store's result as is.
 */
package app.di.factory

import app.store.LocationStore
import lj.a_2
import taximeter.OrderTaximeterRepository

class RiderGeoPointAdapter(
        private val riderMapGeoPointRepository: LocationStore
) : OrderTaximeterRepository {
    override fun saveLocation(orderId: String, lat: Double?, lon: Double?): a_2 {
        return riderMapGeoPointRepository.saveLocation(orderId, lat, lon)
    }
}

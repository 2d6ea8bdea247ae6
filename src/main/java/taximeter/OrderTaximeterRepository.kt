package taximeter

import lj.a_2

/** Saves the rider's location for an order. */
interface OrderTaximeterRepository {
    fun saveLocation(orderId: String, lat: Double?, lon: Double?): a_2
}

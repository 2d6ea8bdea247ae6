/*
 * Ties an order id to an optional position and an optional Long time.
 */
package app.messages

import com.google.android.gms.maps.model.LatLng

data class TrackerLocatorData(
    val orderId: String,
    val latLng: LatLng? = null,
    val time: Long? = null
)

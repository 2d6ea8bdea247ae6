/*
 * Turns a tracker location into an optional geo point with the same latitude and longitude.
 */
package app.billing.mapping

import app.common.Optional
import app.messages.TrackerLocatorData
import oj.i_2
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

/**
 * Маппер из [TrackerLocatorData] в [Optional]
 */
class LatLngResultMapper : i_2<TrackerLocatorData, Optional<GeoPoint2>> {
    /**
     * A null latLng yields the shared EMPTY Optional.
     */
    override fun apply(data: TrackerLocatorData): Optional<GeoPoint2> =
        data.latLng?.let { Optional(GeoPoint2(it.latitude, it.longitude)) }
            ?: (Optional.Companion.EMPTY as Optional<GeoPoint2>)
}

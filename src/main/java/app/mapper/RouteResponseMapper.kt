/*
 * Turns a routing API response into an optional app Route by decoding its encoded polyline into
 * coordinates and parsing its day and night colours. A missing route or missing points gives an
 * empty Optional, while blank points give a route with no coordinates. Unset or unparsable colours
 * fall back to black by day and white by night, and parse failures are logged.
 */
package app.mapper

import android.graphics.Color
import app.common.Optional
import ru.zennomex.driver.api.data.GeoPoint
import app.order.model.Route
import io.reactivex.functions.Function
import ru.zennomex.api.v2.model.RouteResponse
import timber.log.Timber

class RouteResponseMapper : Function<RouteResponse, Optional<Route>> {

    override fun apply(routeResponse: RouteResponse): Optional<Route> {
        return Optional(
            routeResponse.route?.let { route ->
                route.points?.let { points ->
                    val length = route.distance.toInt()
                    val duration = route.duration.toInt()
                    // Decodes the encoded polyline into coordinates
                    val geoPoints = if (points.isNullOrBlank()) {
                        listOf()
                    } else {
                        val latLngPoints = ArrayList<GeoPoint>()
                        var index = 0;
                        val len = points.length;
                        var lat = 0;
                        var lng = 0;

                        // Each pass reads one latitude and then one longitude, both deltas added
                        // to the running totals, so the points must be decoded in order from the
                        // start.
                        while (index < len) {
                            var shift = 0;
                            // Starting at 1, subtracting 64 from each char and skipping the mask
                            // still gives the sum of the 5-bit chunks, because the surplus from
                            // continuation chunks plus the initial 1 is cancelled by the last
                            // chunk's -1. Example: "A" (code 65) gives 1, so result is 2.
                            var result = 0x01;
                            fun point() = points[index++].code - 63 - 1

                            do {
                                // A chunk value of 0x1f or more (char code 95 and up) means
                                // another chunk follows; input that ends partway through a value
                                // throws from the index access.
                                var long = point()
                                result += long shl shift;
                                shift += 5
                            } while (long >= 0x1f)

                            // The low bit is the sign: result 2 adds 1, while "@" gives result 1
                            // and adds inv(0) = -1.
                            lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

                            shift = 0
                            result = 0x01

                            do {
                                var long = point()
                                result += long shl shift;
                                shift += 5
                            } while (long >= 0x1f)

                            lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)


                            // Totals count units of 1e-5 degree, so a total of 1 becomes 0.00001.
                            val latlng = GeoPoint(lat * 1e-5, lng * 1e-5)

                            latLngPoints.add(latlng)
                        }
                        latLngPoints
                    }


                    val colorForDay = routeResponse.colorDay
                    val dayColor = if (colorForDay.isNullOrEmpty()) {
                        Color.BLACK
                    } else {
                        try {
                            // Only the IllegalArgumentException that parseColor throws for an
                            // unknown or malformed colour is caught.
                            Color.parseColor(colorForDay)
                        } catch (e: IllegalArgumentException) {
                            Timber.e(e, "Input color parsing exception, color: $colorForDay")
                            Color.BLACK
                        }
                    }

                    val colorForNight = routeResponse.colorNight
                    val nightColor = if (colorForNight.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        try {
                            Color.parseColor(colorForNight)
                        } catch (e: IllegalArgumentException) {
                            Timber.e(e, "Input color parsing exception, color: $colorForNight")
                            Color.WHITE
                        }
                    }

                    Route(
                        distanceMeters = length,
                        duration = duration,
                        points = geoPoints,
                        colorDay = dayColor,
                        colorNight = nightColor
                    )
                }
            }
        )
    }
}

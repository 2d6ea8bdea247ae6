/*
 * Stores a route as its compact encoded string, which is the only thing parcelled. It decodes the
 * string into LatLng points lazily, once per instance, the first time coordinates is read.
 */
package app.dashboard.ui

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
class EncodedRoute(private val encodedRoute: String) : Parcelable {

    // Decodes the encoded polyline into coordinates.
    val coordinates: List<LatLng> by lazy {
        val points: MutableList<LatLng> = ArrayList()

        var index = 0
        val len = encodedRoute.length
        var lat = 0
        var lng = 0

        // Each pass reads a latitude value and then a longitude value, and adds one point. An
        // empty string gives an empty list, and a string that ends inside a value throws on the
        // index read.
        while (index < len) {
            var shift = 0
            var result = 1
            do {
                val c = encodedRoute[index++].code - 63 - 1
                result += c shl shift
                shift += 5
            } while (c >= 31)
            // A set low bit marks a negative delta, taken by inverting the remaining bits. Deltas
            // are summed, so each point is relative to the one before it.
            val deltaLat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += deltaLat
            shift = 0
            result = 1
            do {
                val c = encodedRoute[index++].code - 63 - 1
                result += c shl shift
                shift += 5
            } while (c >= 31)
            val deltaLng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += deltaLng
            // The 1e-5 factor turns the summed integers into degrees, e.g. 5575000 becomes 55.75.
            points.add(LatLng(lat * 1e-5, lng * 1e-5))
        }

        return@lazy points
    }
}

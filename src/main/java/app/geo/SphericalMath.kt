package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Great-circle arithmetic on the unit sphere. */
object SphericalMath {

    /** The central angle between two points, in radians (haversine). */
    @JvmStatic
    fun angleBetween(from: LatLng, to: LatLng): Double {
        val fromLat = Math.toRadians(from.latitude)
        val toLat = Math.toRadians(to.latitude)
        val halfLat = sin((toLat - fromLat) / 2)
        val halfLng = sin(Math.toRadians(to.longitude - from.longitude) / 2)
        return 2 * asin(sqrt(halfLat * halfLat + cos(fromLat) * cos(toLat) * halfLng * halfLng))
    }
}

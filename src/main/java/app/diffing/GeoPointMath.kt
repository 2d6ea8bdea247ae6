package app.diffing

import app.map.marker.Marker
import ru.zennomex.driver.api.data.GeoPoint
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The marker at [fraction] of the way from [start] to [end] along the great circle; the rotation
 * turns the short way round. A missing marker yields the other one; with neither there is nothing
 * to show and the call fails.
 */
fun slerp(start: Marker?, end: Marker?, fraction: Float): Marker {
    if (start == null || end == null) {
        return requireNotNull(end ?: start) { "no marker to interpolate" }
    }
    val a = toVector(start.geoPoint)
    val b = toVector(end.geoPoint)
    val dot = (a[0] * b[0] + a[1] * b[1] + a[2] * b[2]).coerceIn(-1.0, 1.0)
    val angle = acos(dot)
    val t = fraction.toDouble()
    val (wa, wb) = if (abs(sin(angle)) < 1e-9) {
        (1 - t) to t
    } else {
        sin((1 - t) * angle) / sin(angle) to sin(t * angle) / sin(angle)
    }
    val x = wa * a[0] + wb * b[0]
    val y = wa * a[1] + wb * b[1]
    val z = wa * a[2] + wb * b[2]
    val point = GeoPoint(
        Math.toDegrees(atan2(z, sqrt(x * x + y * y))),
        Math.toDegrees(atan2(y, x))
    )
    var turn = (end.rotation - start.rotation) % 360f
    if (turn > 180f) turn -= 360f
    if (turn < -180f) turn += 360f
    return end.copy(rotation = (start.rotation + turn * fraction + 360f) % 360f, geoPoint = point)
}

private fun toVector(point: GeoPoint): DoubleArray {
    val lat = Math.toRadians(point.latitude)
    val lon = Math.toRadians(point.longitude)
    return doubleArrayOf(cos(lat) * cos(lon), cos(lat) * sin(lon), sin(lat))
}

/** The distance in metres from this point to [to] on the WGS-84 ellipsoid, as Android's Location works it out. */
fun GeoPoint.distance(to: GeoPoint): Double {
    val result = FloatArray(1)
    android.location.Location.distanceBetween(latitude, longitude, to.latitude, to.longitude, result)
    return result[0].toDouble()
}

package app.diffing

import ru.zennomex.driver.api.data.GeoPoint

/** The distance in metres from this point to [to] on the WGS-84 ellipsoid, as Android's Location works it out. */
fun GeoPoint.distance(to: GeoPoint): Double {
    val result = FloatArray(1)
    android.location.Location.distanceBetween(latitude, longitude, to.latitude, to.longitude, result)
    return result[0].toDouble()
}

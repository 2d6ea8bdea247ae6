/*
 * Adds GeoPoint helpers: a constructor from raw Doubles, pairing with an elevation, and bearing,
 * distance and move calculations that CoordinatesGlobal performs.
 */
@file:JvmName("GeoPointExtraKt")

package ru.alneria.sdk.coordinates

import ru.alneria.sdk.geometry.Elevation
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Meter

fun GeoPoint(latitude: Double, longitude: Double): GeoPoint {
    return GeoPoint(Latitude(latitude), Longitude(longitude))
}

/**
 * When no elevation is given, it defaults to zero.
 */
fun GeoPoint.withElevation(elevation: Elevation = Elevation(0.0f)) = GeoPointWithElevation(this, elevation)

fun GeoPoint.bearing(point: GeoPoint): Bearing {
    return CoordinatesGlobal.`$calculateBearing`(this, point)
}

/**
 * The Double distance is narrowed to Float for Meter, so some precision can be lost.
 */
fun GeoPoint.distance(point: GeoPoint): Meter {
    return Meter(CoordinatesGlobal.`$calculateDistance`(this, point).toFloat())
}

fun GeoPoint.move(bearing: Bearing, meter: Meter): GeoPoint {
    return CoordinatesGlobal.`$move`(this, bearing, meter.value)
}

@file:JvmName("GeoPointWithElevationExtraKt")

package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.CoordinatesGlobal
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.coordinates.Longitude
import ru.alneria.sdk.coordinates.withElevation
import ru.alneria.sdk.map.Meter

public fun GeoPointWithElevation(
    latitude: Double,
    longitude: Double,
    elevation: Elevation = Elevation(value = 0.0f),
): GeoPointWithElevation = GeoPointWithElevation(Latitude(value = latitude), Longitude(value = longitude), elevation)

public val GeoPointWithElevation.point: GeoPoint
    get() = GeoPoint(latitude, longitude)

/**
 * Calculates new point position from current.
 * @param bearing direction from current point to the new one.
 * @param meter distance from current point to the new one.
 * @return new point.
 */
public fun GeoPointWithElevation.move(bearing: Bearing, meter: Meter): GeoPointWithElevation =
    CoordinatesGlobal.`$move`(point, bearing, meter.value).withElevation(elevation)

public fun GeoPointWithElevation.bearing(point: GeoPoint): Bearing =
    CoordinatesGlobal.`$calculateBearing`(this.point, point)

public fun GeoPointWithElevation.distance(point: GeoPoint): Meter =
    Meter(CoordinatesGlobal.`$calculateDistance`(this.point, point).toFloat())

public fun GeoPointWithElevation(
    point: GeoPoint,
    elevation: Elevation = Elevation(value = 0.0f),
): GeoPointWithElevation = GeoPointWithElevation(point.latitude, point.longitude, elevation)

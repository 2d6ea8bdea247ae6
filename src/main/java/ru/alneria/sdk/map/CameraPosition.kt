package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Параметры камеры.
 *
 * [point] центр камеры.
 * [zoom] zoom камеры.
 * [tilt] наклон камеры.
 * [bearing] поворот камеры.
 */
data class CameraPosition(
    val point: GeoPoint,
    val zoom: Zoom,
    val tilt: Tilt = Tilt(0.0f),
    val bearing: Bearing = Bearing(0.0)
) {
    /**
     * Only point and zoom are required; tilt and bearing default to 0.
     */
    companion object {
    }
}

/*
 * Holds a map point's position, rotation, draw order and title; only geoPoint lacks a default.
 */
package app.map.marker

import ru.zennomex.driver.api.data.GeoPoint

data class Marker(
    val rotation: Float = 0f,
    val geoPoint: GeoPoint,
    val zIndex: Int = 0,
    val title: String = ""
)

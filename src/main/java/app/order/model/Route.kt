/*
 * Route with points, distance in metres, duration, and day and night colors.
 */
package app.order.model

import ru.zennomex.driver.api.data.GeoPoint

data class Route(
    @JvmField val distanceMeters: Int,
    val duration: Int,
    @JvmField val points: List<GeoPoint>,
    val colorDay: Int,
    val colorNight: Int
)

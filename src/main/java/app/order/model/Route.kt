package app.order.model

import ru.zennomex.driver.api.data.GeoPoint

/**
 * Distance is in meters, but nothing here fixes the unit of duration.
 */
data class Route(
    val distanceMeters: Int,
    val duration: Int,
    val points: List<GeoPoint>,
    val colorDay: Int,
    val colorNight: Int
)

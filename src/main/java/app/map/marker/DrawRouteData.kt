package app.map.marker

/**
 * A polyline to draw, plus a flag saying whether to zoom when drawing it.
 */
data class DrawRouteData(
    val routePolyline: CMPolyline,
    val zoom: Boolean
)

/*
 * Pairs a map marker with the animation it should be drawn with.
 */
package app.map.marker

data class AnimatedMarker(
    val marker: Marker,
    val markerAnimationType: MarkerAnimationType
)

/*
 * Holds the traffic bar's gradient stops, as position to color resource pairs, plus the marker
 * bias.
 */
package app.navigator.impl

data class TrafficSituationModel(
    val colorStopsToColorRes: List<Pair<Float, Int>>,
    val markerHorizontalBias: Float
)

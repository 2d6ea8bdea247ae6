/*
 * Carries remaining distance in meters and time in seconds, both nullable, plus visibility and
 * traffic state.
 */
package app.map.marker

import app.navigator.impl.TrafficSituationModel

data class NavigatorDistanceAndDuration(
    val distanceToFinishMeters: Int?,
    val durationToFinishSeconds: Long?,
    val isVisible: Boolean,

    val trafficSituationModel: TrafficSituationModel?
)

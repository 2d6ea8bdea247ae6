/*
 * Describes a crossroad by its maneuvers; the landmark defaults to NONE when omitted.
 */
package ru.alneria.sdk.routing

public data class PedestrianInstructionCrossroad(
    val landmark: PedestrianInstructionCrossroadLandmark = PedestrianInstructionCrossroadLandmark.NONE,
    val maneuvers: List<PedestrianInstructionCrossroadManeuver>,
) {
    companion object
}

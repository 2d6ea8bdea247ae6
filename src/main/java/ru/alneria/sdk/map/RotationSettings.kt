package ru.alneria.sdk.map

/**
 * The settings of the map rotation.
 */
data class RotationSettings
@JvmOverloads
constructor(
    val angleDiffDeg: Float,
    val distanceDiffMm: Float,
    val angleDiffInScalingDeg: Float,
    val distanceDiffInScalingMm: Float,
) {
    // Empty, kept so companion extensions can be declared for RotationSettings.
    companion object
}

package ru.alneria.sdk.map

/**
 * User actions tolerance during scaling.
 * @property scaleRatioThreshold user actions tolerance during scaling (zooming)
 * @property scaleRatioThresholdInRotation user actions tolerance during scaling under rotation (changing angle)
 */
public data class ScalingSettings(
    val scaleRatioThreshold: Float,
    val scaleRatioThresholdInRotation: Float
) {
    /**
     * As a data class, equality and copy() work on both thresholds by value.
     */
    public companion object
}

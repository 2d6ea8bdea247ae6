/*
 * Groups the centre choices used for rotation and scaling into one value-compared settings object.
 */
package ru.alneria.sdk.map

/**
 * Настройки обработки событий.
 */
public data class EventsProcessingSettings(
    public val rotationCenter: RotationCenter,
    public val scalingCenter: ScalingCenter,
) {
    public companion object
}

package ru.alneria.sdk.map

/**
 * Ограничения на уровень приближения.
 *
 * [minZoom] минимальный уровень приближения.
 * [maxZoom] максимальный уровень приближения.
 */
data class CameraZoomRestrictions constructor(val minZoom: Zoom = Zoom(0.0f), val maxZoom: Zoom = Zoom(20.0f)) {
    /**
     * The default range runs from Zoom 0 to Zoom 20.
     */
    companion object {
    }
}

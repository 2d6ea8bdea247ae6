package ru.alneria.sdk.map

/**
 * Zoom level of the style.
 */
data class StyleZoom(
    /**
     * Fractional zoom.
     */
    val value: Float
) {
    internal companion object {}
}

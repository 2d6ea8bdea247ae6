package ru.alneria.sdk.map

import ru.alneria.sdk.ScreenSize

/**
 * Defines params to send request to static map manager.
 */
data class StaticMapOptionsInternal(
    /**
     * Defines width and height of image.
     */
    val size: ScreenSize,

    /**
     * Defines pixel density.
     */
    val ppi: DevicePpi,

    /**
     * Defines camera params.
     */
    val cameraPosition: CameraPosition
) {
    internal companion object {}
}

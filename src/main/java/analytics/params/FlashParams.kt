package analytics.params

import app.camera3.FlashMode

/** The flash mode as the camera events send it; null when there is none. */
fun FlashMode?.flashlightStateName(): String? = when (this) {
    FlashMode.FlashOff -> "off"
    FlashMode.FlashOn -> "on"
    FlashMode.Flashlight -> "flashlight"
    null -> null
}

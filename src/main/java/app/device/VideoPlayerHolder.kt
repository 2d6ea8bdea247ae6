package app.device

/**
 * One input device (touch screen, keys) by name and vendor, as the device info's input devices
 * item lists it. Two devices with the same name and vendor compare equal.
 */
data class VideoPlayerHolder(
    val name: String,
    val vendor: String
)

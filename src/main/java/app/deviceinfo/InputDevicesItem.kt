/*
 * Wraps a VideoPlayerHolder list as a stability item keyed "inputDevices" and holds no device
 * reference.
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import app.device.VideoPlayerHolder

internal class InputDevicesItem(
    stabilityLevel: StabilityLevel,
    inputDevices: List<VideoPlayerHolder>
) : StabilityItem<List<VideoPlayerHolder>>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "inputDevices",
    secondText = "Input devices",
    value = inputDevices
) {
    /**
     * Builds text from the stored value, joining each entry's name and vendor with no separator.
     */
    override fun toString(): String =
        value.joinToString(separator = "") { "${it.name}${it.vendor}" }
}

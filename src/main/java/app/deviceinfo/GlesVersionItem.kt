/*
 * Wraps the GLES version string as a stability item keyed "glesVersion" and labelled "GLES
 * version".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class GlesVersionItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "glesVersion",
    secondText = "GLES version",
    value = value
) {
    /**
     * Text is read from the device each time, not from value.
     */
    override fun toString(): String = device.glesVersion
}

/*
 * Packages an ABI type string as a stability item keyed "abiType" and labelled "ABI type".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class AbiTypeItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "abiType",
    secondText = "ABI type",
    value = value
) {
    /**
     * Reads the device's abiType on each call, not the stored value.
     */
    override fun toString(): String = device.abiType
}

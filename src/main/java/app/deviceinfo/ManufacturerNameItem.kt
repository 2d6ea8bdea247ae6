/*
 * Wraps the manufacturer name as a stability item keyed "manufacturerName", passing 1 and null as
 * the first base arguments.
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class ManufacturerNameItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "manufacturerName",
    secondText = "Manufacturer name",
    value = value
) {
    /**
     * Returns the device's manufacturerName, not value.
     */
    override fun toString(): String = device.manufacturerName
}

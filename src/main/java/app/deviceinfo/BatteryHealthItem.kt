/*
 * Wraps a battery health string as a stability item keyed "batteryHealth", passing 2 and null as
 * the first two base arguments.
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class BatteryHealthItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "batteryHealth",
    secondText = "Battery health",
    value = value
) {
    /**
     * Returns the device's current batteryHealth, not value.
     */
    override fun toString(): String = device.batteryHealth
}

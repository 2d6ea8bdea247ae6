/*
 * Holds a battery full capacity string as a stability item keyed "batteryFullCapacity" and
 * labelled "Battery full capacity".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class BatteryFullCapacityItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "batteryFullCapacity",
    secondText = "Battery full capacity",
    value = value
) {
    /**
     * Text comes from the wrapped device at call time, so it can differ from value.
     */
    override fun toString(): String = device.batteryFullCapacity
}

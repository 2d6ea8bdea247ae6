/*
 * Wraps total RAM as a Long stability item keyed "totalRAM" and labelled "Total RAM".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class TotalRamItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    totalRam: Long
) : StabilityItem<Long>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "totalRAM",
    secondText = "Total RAM",
    value = totalRam
) {
    /**
     * Decimal text of the device's totalRam, not of value.
     */
    override fun toString(): String = device.totalRam.toString()
}

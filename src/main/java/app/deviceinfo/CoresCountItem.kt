/*
 * Wraps the CPU core count as an Int stability item keyed "coresCount" and labelled "Cores count".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class CoresCountItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    coresCount: Int
) : StabilityItem<Int>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "coresCount",
    secondText = "Cores count",
    value = coresCount
) {
    /**
     * Renders the device's coresCount in decimal, so 8 becomes "8".
     */
    override fun toString(): String = device.coresCount.toString()
}

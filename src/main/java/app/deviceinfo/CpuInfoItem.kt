/*
 * Wraps a CPU info string map as a stability item keyed "cpuInfo", passing 1 and null as the first
 * base arguments.
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class CpuInfoItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    cpuInfo: Map<String, String>
) : StabilityItem<Map<String, String>>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "cpuInfo",
    secondText = "CPU Info",
    value = cpuInfo
) {
    /**
     * Joins each device key straight to its value in the map's iteration order, so {a=1, b=2}
     * gives "a1b2".
     */
    override fun toString(): String =
        device.cpuInfo.entries.joinToString(separator = "") { "${it.key}${it.value}" }
}

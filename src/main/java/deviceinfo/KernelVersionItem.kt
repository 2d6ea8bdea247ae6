/*
 * Presents the kernel version as a stability item keyed "kernelVersion"; toString returns
 * deviceInfo.kernelVersion, not the passed value.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class KernelVersionItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = level,
    text = "kernelVersion",
    secondText = "Kernel version",
    value = value
) {
    override fun toString(): String {
        return deviceInfo.kernelVersion
    }
}

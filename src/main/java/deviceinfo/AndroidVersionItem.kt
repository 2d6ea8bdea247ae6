/*
 * Presents the Android version as a stability item keyed "androidVersion"; toString reads
 * deviceInfo.androidVersion, not the value passed in.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class AndroidVersionItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = level,
    text = "androidVersion",
    secondText = "Android version",
    value = value
) {
    override fun toString(): String {
        return deviceInfo.androidVersion
    }
}

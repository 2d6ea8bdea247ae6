/*
 * Presents the SDK version as a stability item keyed "sdkVersion"; toString returns
 * deviceInfo.sdkVersion, not the passed value.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class SdkVersionItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = level,
    text = "sdkVersion",
    secondText = "SDK version",
    value = value
) {
    override fun toString(): String {
        return deviceInfo.sdkVersion
    }
}

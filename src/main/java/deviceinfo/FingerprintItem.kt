/*
 * Presents the device fingerprint as a stability item keyed "fingerprint"; unlike its siblings it
 * passes 1 and 2 as its first constructor arguments.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class FingerprintItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: String
) : StabilityItem<String>(
    1,
    2,
    stabilityLevel = level,
    text = "fingerprint",
    secondText = "Fingerprint",
    value = value
) {
    override fun toString(): String {
        return deviceInfo.fingerprint
    }
}

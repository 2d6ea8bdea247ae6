/*
 * Presents encryption status as a stability item keyed "encryptionStatus"; toString reads
 * deviceInfo.encryptionStatus, not the passed value.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class EncryptionStatusItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: String
) : StabilityItem<String>(
    2,
    null,
    stabilityLevel = level,
    text = "encryptionStatus",
    secondText = "Encryption status",
    value = value,
) {
    override fun toString(): String {
        return deviceInfo.encryptionStatus
    }
}

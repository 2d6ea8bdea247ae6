/*
 * Presents the device's codecs as a stability item keyed "codecsList"; toString builds its text
 * from deviceInfo.codecs.
 */
package deviceinfo

import device.Codec
import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class CodecsListItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: List<Codec>
) : StabilityItem<List<Codec>>(
    2,
    null,
    stabilityLevel = level,
    text = "codecsList",
    secondText = "Codecs list",
    value = value
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Appends each codec's name, then its profiles, with no separators between them. For
        // example, codec "A" with profiles 1 and 2 gives "A12". An empty codec list gives an empty
        // string.
        for (codec in deviceInfo.codecs) {
            sb.append(codec.name)

            for (profile in codec.profiles) {
                sb.append(profile)
            }
        }
        return sb.toString()
    }
}

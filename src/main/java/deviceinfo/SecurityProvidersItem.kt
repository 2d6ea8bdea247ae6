/*
 * Presents the security providers as a stability item keyed "securityProviders"; toString builds
 * its text from deviceInfo.securityProviders.
 */
package deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

class SecurityProvidersItem(
    private val deviceInfo: DeviceInfo,
    level: StabilityLevel,
    value: List<Pair<String, String>>
) : StabilityItem<List<Pair<String, String>>>(
    2,
    null,
    stabilityLevel = level,
    text = "securityProviders",
    secondText = "Security providers",
    value = value
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Appends each pair's first string, then its second, with no separators. For example,
        // ("X","1") and ("Y","2") give "X1Y2". An empty list gives an empty string.
        for (provider in deviceInfo.securityProviders) {
            sb.append(provider.first)
            sb.append(provider.second)
        }
        return sb.toString()
    }
}

/*
 * Wraps system application names as StabilityItem number 2, labelled "systemApps" and "System
 * Apps", and keeps the raw data for text output.
 */
package app.installedapps

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import app.device.DeviceName

class SystemAppsSection(
    val rawData: InstalledAppsRawData,
    stabilityLevel: StabilityLevel,
    systemApplications: List<DeviceName>
) : StabilityItem<List<DeviceName>>(
    number = 2,
    null,
    stabilityLevel = stabilityLevel,
    text = "systemApps",
    secondText = "System Apps",
    value = systemApplications
) {
    private class SystemNameComparator : Comparator<DeviceName> {
        override fun compare(o1: DeviceName, o2: DeviceName) = compareValues(o1.value, o2.value)
    }

    /**
     * Reads rawData.systemApplicationsList rather than value. It sorts a copy by each name's value
     * and concatenates the names with no separator, so an empty list gives an empty string.
     */
    override fun toString(): String = buildString {
        rawData.systemApplicationsList.sortedWith(SystemNameComparator()).forEach { app ->
            append(app.value)
        }
    }
}

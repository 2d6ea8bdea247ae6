/*
 * Wraps installed application names as StabilityItem number 1, labelled "installedApps" and
 * "Installed Apps", and keeps the raw data for text output.
 */
package app.installedapps

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import app.device.DeviceName

class InstalledAppsSection(
    val rawData: InstalledAppsRawData,
    stabilityLevel: StabilityLevel,
    installedApplications: List<DeviceName>
) : StabilityItem<List<DeviceName>>(
    number = 1,
    null,
    stabilityLevel = stabilityLevel,
    text = "installedApps",
    secondText = "Installed Apps",
    value = installedApplications
) {
    private class InstalledNameComparator : Comparator<DeviceName> {
        override fun compare(o1: DeviceName, o2: DeviceName) = compareValues(o1.value, o2.value)
    }

    /**
     * Reads rawData.applicationsNamesList rather than value. It sorts a copy by each name's value
     * and concatenates the names with no separator, so an empty list gives an empty string.
     */
    override fun toString(): String = buildString {
        rawData.applicationsNamesList.sortedWith(InstalledNameComparator()).forEach { app ->
            append(app.value)
        }
    }
}

package app.installedapps

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import app.device.DeviceName

class InstalledAppsSection(
    val rawData: InstalledAppsRawData,
    stabilityLevel: StabilityLevel,
    installedApplications: List<DeviceName>
) : StabilityItem<List<DeviceName>>(
    id = 1,
    null,
    stabilityLevel = stabilityLevel,
    tag = "installedApps",
    name = "Installed Apps",
    data = installedApplications
) {
    /**
     * Orders by the name value alone.
     */
    private class InstalledNameComparator : Comparator<DeviceName> {
        override fun compare(o1: DeviceName, o2: DeviceName) = compareValues(o1.value, o2.value)
    }

    /**
     * Formats from rawData, not the data list. It is sorted first so list order never changes the
     * text, and names join without separators.
     */
    override fun toString(): String = buildString {
        rawData.applicationsNamesList.sortedWith(InstalledNameComparator()).forEach { app ->
            append(app.value)
        }
    }
}

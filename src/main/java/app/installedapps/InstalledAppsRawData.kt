/*
 * Holds the application and system name lists, passing 1 to RawData.
 */
package app.installedapps

import app.device.DeviceName
import base.RawData

data class InstalledAppsRawData(
    val applicationsNamesList: List<DeviceName>,
    val systemApplicationsList: List<DeviceName>
) : RawData(1)

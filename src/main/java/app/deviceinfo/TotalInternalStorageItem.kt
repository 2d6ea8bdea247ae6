/*
 * Wraps the total internal storage space as a Long stability item keyed
 * "totalInternalStorageSpace".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class TotalInternalStorageItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    totalInternalStorageSpace: Long
) : StabilityItem<Long>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "totalInternalStorageSpace",
    secondText = "Total internal storage space",
    value = totalInternalStorageSpace
) {
    /**
     * Renders the device's totalInternalStorageSpace as a decimal string, ignoring the stored
     * value.
     */
    override fun toString(): String = device.totalInternalStorageSpace.toString()
}

/*
 * Wraps a camera list as a stability item keyed "cameras" and labelled "Cameras".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity
import app.device.CameraInfo as CameraInfo2

internal class CamerasItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    cameras: List<CameraInfo2>
) : StabilityItem<List<CameraInfo2>>(
    2,
    null,
    stabilityLevel = stabilityLevel,
    text = "cameras",
    secondText = "Cameras",
    value = cameras
) {
    /**
     * Uses the device's cameras rather than value, concatenating each one's name, type and
     * orientation with no separators: cameras (n1, t1, o1) and (n2, t2, o2) give "n1t1o1n2t2o2",
     * and an empty list gives "".
     */
    override fun toString(): String =
        device.cameras.joinToString(separator = "") {
            "${it.cameraName}${it.cameraType}${it.cameraOrientation}"
        }
}

/*
 * Lists the device's cameras through the android.hardware.Camera API as CameraInfo values, with
 * runOrDefault given an empty list as its default. Each camera index from zero up to the reported
 * count is queried in turn, and its facing and orientation are turned into strings.
 */
package app.device

import android.hardware.Camera
import java.util.LinkedList
import util.runOrDefault

class CameraInfoProvider : CameraInfoLoader {

    override fun getCameraInfos(): List<CameraInfo> = runOrDefault(
        default = emptyList(),
        action = {
            val numberOfCameras = Camera.getNumberOfCameras()
            LinkedList<CameraInfo>().apply {
                // A count of zero yields an empty list.
                if (numberOfCameras > 0) {
                    for (i in 0 until numberOfCameras) {
                        // A fresh Camera.CameraInfo is filled in place by getCameraInfo for index
                        // i.
                        val cameraInfo = Camera.CameraInfo()
                        Camera.getCameraInfo(i, cameraInfo)
                        // For index 1 with front facing and orientation 270 this adds
                        // CameraInfo("1", "front", "270").
                        add(
                            CameraInfo(
                                cameraName = i.toString(),
                                cameraType = when (cameraInfo.facing) {
                                    // Any facing other than back or front gives an empty string,
                                    // not null.
                                    Camera.CameraInfo.CAMERA_FACING_BACK -> Camera.CameraInfo.CAMERA_FACING_BACK.name()
                                    Camera.CameraInfo.CAMERA_FACING_FRONT -> Camera.CameraInfo.CAMERA_FACING_FRONT.name()
                                    else -> ""
                                },
                                cameraOrientation = cameraInfo.orientation.toString()
                            )
                        )
                    }
                }
            }
        }
    )

    /**
     * Maps the back constant to "back" and every other value to "front".
     */
    private fun Int.name(): String = if (this == Camera.CameraInfo.CAMERA_FACING_BACK) {
        "back"
    } else {
        "front"
    }
}

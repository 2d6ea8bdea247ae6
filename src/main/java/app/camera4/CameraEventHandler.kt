/*
 * On each camera-facing change, restarts the owner's camera, then refreshes its flash switcher.
 */
package app.camera4

import camera.CameraFacing

class CameraEventHandler(val owner: CameraPreviewFragment) : (CameraFacing) -> Unit {

    override fun invoke(value: CameraFacing) {
        owner.startCamera()
        owner.updateFlashSwitcher()
    }
}

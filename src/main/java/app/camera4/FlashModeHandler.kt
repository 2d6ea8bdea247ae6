/*
 * Applies a flash mode by setting the owner's switcher icon and toggling the torch.
 */
package app.camera4

import app.camera3.FlashMode

class FlashModeHandler(val owner: CameraPreviewFragment) : (FlashMode) -> Unit {


    override fun invoke(mode: FlashMode) {
        owner.flashSwitcher.setImageResource(mode.iconRes)
        // The torch is on only for Flashlight and switched off for every other mode.
        owner.enableTorch(mode == FlashMode.Flashlight)
    }
}

/*
 * Torch callback that Camera2TorchController registers on the main looper. On a torch-mode change
 * it calls the base method and passes a message with the enabled flag to a_2.a.i; when the torch
 * becomes unavailable it does the same without the flag.
 */
package app.torch;

import android.hardware.camera2.CameraManager;

import t11.a_2;

public class TorchModeCallback extends CameraManager.TorchCallback {

    public TorchModeCallback(Camera2TorchController controller) {
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        a_2.a.i(":: onTorchModeChanged : enabled : %b", enabled);
    }

    @Override
    public void onTorchModeUnavailable(String cameraId) {
        super.onTorchModeUnavailable(cameraId);
        a_2.a.i(":: onTorchModeUnavailable");
    }
}

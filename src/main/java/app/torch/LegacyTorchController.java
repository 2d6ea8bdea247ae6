/*
 * Controls the torch through android.hardware.Camera. start opens the default camera and, if torch
 * mode is supported and not already on, sets it and starts the preview, leaving the camera open.
 * stop reuses that camera or opens a new one and switches the flash off when FLASH_MODE_OFF is
 * supported. Whether or not that succeeds, stop then stops the preview and releases the camera.
 */
package app.torch;

import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_TORCH;

import android.hardware.Camera;

import java.util.List;

import t11.a_2;

public class LegacyTorchController extends AbstractTorchController {
    public Camera.Parameters cameraParameters;
    public Camera camera;
    public List<String> flashModes;

    @Override
    public void start() {
        try {
            // Camera.open() returns null when there is no back-facing camera, in which case start
            // does nothing. Otherwise the camera stays in the field so stop can switch it off
            // later.
            if ((camera = Camera.open()) == null) {
                return;
            }
            if (!FLASH_MODE_TORCH.equals(refreshParameters()) &&
                    (flashModes != null) &&
                    flashModes.contains(FLASH_MODE_TORCH)) {
                cameraParameters.setFlashMode(FLASH_MODE_TORCH);
                camera.setParameters(cameraParameters);
                camera.startPreview();
                a_2.a.i(":: Turned on");
            }
        } catch (Exception e) {
            a_2.a.e(e);
        }
    }

    @Override
    public void stop() {

        // Opening the camera here lets stop work without a prior start. If opening fails, the
        // error is passed to a_2.a.e and the flash is left untouched.
        if (camera == null) {
            try {
                camera = Camera.open();
                if (camera == null) {
                    return;
                }

            } catch (RuntimeException e) {
                a_2.a.e(e);
                return;
            }
        }

        try {
            if (!FLASH_MODE_OFF.equals(refreshParameters())) {
                if ((flashModes != null) &&
                        flashModes.contains(FLASH_MODE_OFF)) {
                    cameraParameters.setFlashMode(FLASH_MODE_OFF);
                    camera.setParameters(cameraParameters);
                    camera.stopPreview();
                    a_2.a.i(":: Turned off");
                } else {
                    a_2.a.i(":: Unavailable");
                }
            }
        } finally {
            // Runs even if the flash change throws, so the camera is always released and the field
            // reset for the next start. Unlike in start, such exceptions still propagate out of
            // stop.
            if (camera != null) {
                try {
                    camera.stopPreview();
                } finally {
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    /**
     * Requires a non-null camera. It refreshes both cached fields and returns the current flash
     * mode, which can be null when there is no flash; both callers then fall through to the
     * supported-modes check.
     */
    public final String refreshParameters() {
        cameraParameters = camera.getParameters();
        flashModes = cameraParameters.getSupportedFlashModes();
        return cameraParameters.getFlashMode();
    }

}

/*
 * Turns the torch on or off for every camera whose characteristics report a flash unit, using
 * CameraManager. getCameraManager creates the manager lazily and, when camera "0" has a flash,
 * registers a TorchModeCallback on the main looper. stop switches the torches off, unregisters
 * that callback and clears the manager, so the next start fetches and registers again. Exceptions
 * are caught and passed to a_2.a.e, so none escapes either method.
 */
package app.torch;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import t11.a_2;

@TargetApi(Build.VERSION_CODES.M)
public class Camera2TorchController extends AbstractTorchController {

    public final Context context;
    public CameraManager.TorchCallback torchCallback;
    public CameraManager cameraManager;

    public Camera2TorchController(final Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        try {
            // With ids {"0","1"} where only "0" reports a flash, only camera 0 is switched on. If
            // setTorchMode throws, the remaining ids are skipped through the catch.
            final String[] ids = getCameraManager().getCameraIdList();
            for (String id : ids) {
                final boolean isFlashInfoAvailable = isFlashAvailable(id);
                a_2.a.a("flashInfoAvailable : %b, id : %s", isFlashInfoAvailable, id);
                if (isFlashInfoAvailable) {
                    getCameraManager().setTorchMode(id, true);
                }
            }
        } catch (Exception e) {
            a_2.a.e(e);
        }
    }

    @Override
    public void stop() {
        try {
            final String[] ids = getCameraManager().getCameraIdList();
            for (String id : ids) {
                if (isFlashAvailable(id)) {
                    getCameraManager().setTorchMode(id, false);
                }
            }
            // Clearing the manager makes the next getCameraManager call fetch it again and
            // register a new callback.
            if (cameraManager != null) {
                cameraManager.unregisterTorchCallback(torchCallback);
                cameraManager = null;
            }
        } catch (Exception e) {
            a_2.a.e(e);
        }
    }

    public final CameraManager getCameraManager() {
        if (cameraManager == null) {
            try {
                if (cameraManager == null) {
                    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                }
                // The callback is registered only when the first camera has a flash unit
                if (isFlashAvailable("0")) {
                    torchCallback = new TorchModeCallback(this);
                    cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));
                }
            } catch (Exception e) {
                a_2.a.e(e);
            }
        }
        return cameraManager;
    }

    public final boolean isFlashAvailable(final String id) {
        try {
            // Reads the cameraManager field directly rather than calling getCameraManager. If the
            // manager does not exist yet, the call throws inside the try and the method returns
            // false; a missing FLASH_INFO_AVAILABLE value also returns false.
            final Boolean isFlashAvailable = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (isFlashAvailable != null) {
                return isFlashAvailable;
            }
        } catch (Exception e) {
            a_2.a.e(e);
        }
        return false;
    }
}

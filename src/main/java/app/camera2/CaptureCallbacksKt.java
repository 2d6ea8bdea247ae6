/*
 * Adds a Camera2 capture callback for the repeating callback to the given list: an r0_2 gives its
 * own field a, and other kinds are wrapped in a new q0_2.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

public final class CaptureCallbacksKt {
    public static final void addCaptureCallbacks(w.c_2 repeatingCallback, List<CameraCaptureSession.CaptureCallback> callbacks) {
        if (repeatingCallback instanceof w.d_2) {
            throw null;
        } else if (!(repeatingCallback instanceof r0_2)) {
            callbacks.add(new q0_2(repeatingCallback));
        } else {
            callbacks.add(((r0_2) repeatingCallback).a);
        }
    }
}

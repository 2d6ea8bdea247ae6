/*
 * Completes a Camera2ControlSession's pending completer when a capture result shows that the
 * request carrying its tag was sent. The match uses the "Camera2CameraControl" entry of the
 * request's RequestTag, compared with the completer's hashCode that getCaptureRequestOptions
 * wrote.
 */
package camera3;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera2.ListenerRegistry;

import util2.RequestTag;

public final class CaptureResultCallback implements ListenerRegistry.CaptureResultListener {
    public final Camera2ControlSession owner;

    public CaptureResultCallback(Camera2ControlSession camera2ControlSession) {
        this.owner = camera2ControlSession;
    }

    // Completes the pending completer once a request tagged with its hash has been captured.
    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        CallbackToFutureAdapter.Completer<Void> completer;
        Camera2ControlSession camera2ControlSession = this.owner;
        Object tag;
        Integer num;
        // All four tests must pass, so a tag of another type, a missing key or a stale hash leaves
        // the completer pending. Example: the current completer hashes to 42, and a result still
        // tagged 41 from a replaced completer does nothing.
        if (camera2ControlSession.completer != null
                && (tag = totalCaptureResult.getRequest().getTag()) instanceof RequestTag
                && (num = (Integer) ((RequestTag) tag).tags.get("Camera2CameraControl")) != null
                && num.equals(Integer.valueOf(camera2ControlSession.completer.hashCode()))) {
            completer = camera2ControlSession.completer;
            // Cleared before completing, so only the first matching result completes the
            // completer.
            camera2ControlSession.completer = null;
        } else {
            completer = null;
        }
        if (completer != null) {
            completer.set(null);
            // Both paths return false, so the return value does not depend on whether a match was
            // found.
            return false;
        }
        return false;
    }
}

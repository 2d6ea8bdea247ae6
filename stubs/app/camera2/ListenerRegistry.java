package app.camera2;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in (app.camera2.TaskRunnable kind 0): CameraX's Camera2CameraControlImpl as the copied
 * library code names it, with its package-private capture callback set readable: callbacks and the
 * executor each runs on. CameraX runs its own; nothing in the app builds this.
 */
public class ListenerRegistry {
    public final CallbackSet callbackSet = new CallbackSet();

    public static final class CallbackSet {
        public final Set<CameraCaptureCallback> callbacks = new HashSet<>();
        public final Map<CameraCaptureCallback, Executor> executors = new HashMap<>();
    }
}

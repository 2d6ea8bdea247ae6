/*
 * Holds the pending Camera2 capture options and at most one completer waiting for those options to
 * take effect. submitCompleter installs a new completer and cancels the one it replaces. If the
 * session is active, it also posts a ControlRunnable of kind 1 on the registry's executor;
 * otherwise it leaves updatePending set, and DispatchRunnable posts the update when the session
 * turns active. getCaptureRequestOptions builds the options and tags them with the current
 * completer's hash. CaptureResultCallback compares that tag against capture results and completes
 * the future when they match.
 */
package camera3;

import androidx.camera.core.impl.t_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import camera2.BannerStorage;
import camera2.ControlRunnable;
import app.camera2.ListenerRegistry;

import chain.CaptureOptions;

public final class Camera2ControlSession {
    /**
     * Bound to this session so it can read and clear completer when a matching capture result
     * arrives.
     */
    public final ListenerRegistry.CaptureResultListener captureCallback = new CaptureResultCallback(this);
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final ListenerRegistry camera;
    public final Executor executor;
    /**
     * Written by DispatchRunnable kind 0; while false, submitCompleter only records that an update
     * is owed.
     */
    public boolean active = false;
    /**
     * True when a ControlRunnable still has to be posted; it is cleared as soon as one is posted.
     */
    public boolean updatePending = false;
    /**
     * Guards the options builder; DispatchRunnable swaps in a fresh builder under this lock when
     * the session turns inactive.
     */
    public final Object lock = new Object();
    public CaptureOptions.Builder options = new CaptureOptions.Builder();

    public Camera2ControlSession(ListenerRegistry listenerRegistry, Executor executor) {
        this.camera = listenerRegistry;
        this.executor = executor;
    }

    public CaptureOptions getCaptureRequestOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.completer;
            if (completer != null) {
                // Tags the request with the completer's hash so the capture callback can match it.
                t_2 bundle = this.options.bundle;
                androidx.camera.core.impl.o_2.a_2 tagOption = CaptureOptions.TAG_OPTION;
                Integer hash = completer.hashCode();
                // The tag goes into the builder's bundle, so every later build carries it until
                // options is replaced.
                bundle.C(tagOption, t_2.u, hash);
            }
            return this.options.build();
        }
    }

    public final void submitCompleter(CallbackToFutureAdapter.Completer<Void> newCompleter) {
        // Set first, so the update stays owed when the session is inactive; the active branch
        // clears it right after posting.
        this.updatePending = true;
        CallbackToFutureAdapter.Completer<Void> previous = this.completer;
        if (previous == null) {
            previous = null;
        }
        this.completer = newCompleter;
        if (this.active) {
            ListenerRegistry listenerRegistry = this.camera;
            Executor executor = listenerRegistry.executor;
            ControlRunnable updateTask = new ControlRunnable(listenerRegistry, 1);
            executor.execute(updateTask);
            this.updatePending = false;
        }
        // The replaced completer is cancelled after the new one is installed, so a result tagged
        // with the old hash no longer matches anything.
        if (previous != null) {
            BannerStorage.cancelCompleter("Camera2CameraControl was updated with new options.", previous);
        }
    }
}

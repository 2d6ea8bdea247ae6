/*
 * A Runnable that carries a target and a boolean, with the kind chosen by which constructor was
 * used. Kind 0 switches a Camera2ControlSession between active and inactive. Kind 1 calls c(value)
 * on the target's b. Kind 2 restarts a BoostersView's pulse while it is animating.
 */
package camera3;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2.ControlRunnable;
import app.camera2.ListenerRegistry;

import chain.CaptureOptions;

import kotlin.jvm.internal.Intrinsics;

import playerutil.RouteProvider;

import ru.zennomex.driver.feature.orderoffer.BoostersView;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public DispatchRunnable(com.google.android.exoplayer2.audio.b_2.a_2 audioListener, boolean value) {
        this.kind = 1;
        this.target = audioListener;
        this.value = value;
    }

    public DispatchRunnable(BoostersView boostersView, boolean value) {
        this.kind = 2;
        this.target = boostersView;
        this.value = value;
    }

    public DispatchRunnable(Camera2ControlSession camera2ControlSession, boolean value) {
        this.kind = 0;
        this.target = camera2ControlSession;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                Camera2ControlSession camera2ControlSession = (Camera2ControlSession) target;
                // Nothing happens when the state is unchanged, so posting the same value again has
                // no effect.
                if (camera2ControlSession.active != value) {
                    camera2ControlSession.active = value;
                    ListenerRegistry listenerRegistry = camera2ControlSession.camera;
                    if (value) {
                        // On activation, an update that submitCompleter deferred while the session
                        // was inactive is posted now and the flag is cleared; if none is pending,
                        // nothing else happens.
                        if (camera2ControlSession.updatePending) {
                            listenerRegistry.executor.execute(new ControlRunnable(listenerRegistry, 1));
                            camera2ControlSession.updatePending = false;
                            return;
                        }
                        return;
                    }
                    // On deactivation the options are reset under lock, so the next build carries
                    // none of the earlier options and no tag.
                    synchronized (camera2ControlSession.lock) {
                        camera2ControlSession.options = new CaptureOptions.Builder();
                    }
                    CallbackToFutureAdapter.Completer<Void> completer = camera2ControlSession.completer;
                    if (completer != null) {
                        // The pending future fails with OperationCanceledException and is cleared,
                        // so CaptureResultCallback can no longer complete it.
                        completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                        camera2ControlSession.completer = null;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                com.google.android.exoplayer2.audio.b_2.a_2 audioListener = (com.google.android.exoplayer2.audio.b_2.a_2) target;
                com.google.android.exoplayer2.audio.b_2 audioManager = audioListener.b;
                int level = RouteProvider.LEVEL;
                audioManager.c(value);
                return;
            default:
                BoostersView boostersView = (BoostersView) target;
                int defaultIndex = BoostersView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(boostersView, "this$0");
                if (boostersView.isAnimating) {
                    // The pulse gets the inverse of value; for example, value true while animating
                    // gives startPulse(false). When not animating, nothing happens.
                    boostersView.startPulse(!value);
                    return;
                }
                return;
        }
    }
}

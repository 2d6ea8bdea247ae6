package app.camera2;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;

import activeorder.presentation.OrderViewModel;
import activeorder.presentation.PaidWaitingViewModel;
import app.analytics4.AnalyticsTracker;
import app.banner.ActionBanner;
import app.common.ValueSetter;
import app.diagnostics2.GpsServiceConnection;
import app.diagnostics2.WebSocketCheck;
import app.events.DriverNotifier;
import app.update.AppUpdateManager;
import app.update.GetAppUpdateInfoErrorEvent;
import photocheck.ui.PhotoCheckFragment;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel;
import ru.zennomex.driver.gps.pack.GpsPackService;

/**
 * Each instance stands for one callback. The constructor records a kind code and the target
 * object, and each interface method casts target to the type its branch expects. Calling a method
 * on an instance built for a different kind fails with ClassCastException.
 */
public final class TaskDispatcher implements CallbackToFutureAdapter.Resolver, j0_2.a_2, androidx.arch.core.util.Function, ImageCapture.j_2.b_2, eb.a_2.a_3, db.m_2.d_2, xc.m_2.a_2, nb.a_2.d_2, MediaCodecUtil.ScoreProvider, com.google.android.exoplayer2.source.j_2.a_2, ef.a_2, Continuation, SuccessContinuation, MyTracker.AttributionListener, qe.a_2, lj.z_2, oj.b_2, ActivityResultCallback, DriverNotifier.ExtrasWriter {
    /**
     * Kind is set only by the constructors, and each constructor ties one kind to one target type.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(ImageCapture imageCapture) {
        this.kind = 5;
        this.target = imageCapture;
    }

    public TaskDispatcher(androidx.camera.core.b0_2 owner) {
        this.kind = 4;
        this.target = owner;
    }

    public TaskDispatcher(DeferrableSurface deferrableSurface) {
        this.kind = 7;
        this.target = deferrableSurface;
    }

    public TaskDispatcher(cb.h_2 initializer) {
        this.kind = 12;
        this.target = initializer;
    }

    public TaskDispatcher(cf.b_2 receiver) {
        this.kind = 18;
        this.target = receiver;
    }

    public TaskDispatcher(Format format) {
        this.kind = 16;
        this.target = format;
    }

    public TaskDispatcher(com.google.android.exoplayer2.r_2 payload) {
        this.kind = 14;
        this.target = payload;
    }

    public TaskDispatcher(com.google.common.util.concurrent.ListenableFuture<?> future) {
        this.kind = 8;
        this.target = future;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse) {
        this.kind = 20;
        this.target = fetchResponse;
    }

    public TaskDispatcher(db.c_2 store) {
        this.kind = 11;
        this.target = store;
    }

    public TaskDispatcher(db.d_2 store) {
        this.kind = 10;
        this.target = store;
    }

    public TaskDispatcher(kg.c_2 remoteConfig) {
        this.kind = 19;
        this.target = remoteConfig;
    }

    public TaskDispatcher(nb.n_2 owner) {
        this.kind = 17;
        this.target = owner;
    }

    public TaskDispatcher(nb.r_2 owner) {
        this.kind = 15;
        this.target = owner;
    }

    public TaskDispatcher(s1_2 session) {
        this.kind = 2;
        this.target = session;
    }

    public TaskDispatcher(u0_2 session) {
        this.kind = 1;
        this.target = session;
    }

    public TaskDispatcher(w_2 camera) {
        this.kind = 0;
        this.target = camera;
    }

    public TaskDispatcher(PhotoCheckFragment photoCheckFragment) {
        this.kind = 26;
        this.target = photoCheckFragment;
    }

    public TaskDispatcher(AppUpdateManager appUpdateManager) {
        this.kind = 22;
        this.target = appUpdateManager;
    }

    public TaskDispatcher(PaidWaitingViewModel paidWaitingViewModel) {
        this.kind = 25;
        this.target = paidWaitingViewModel;
    }

    public TaskDispatcher(OrderViewModel orderViewModel) {
        this.kind = 24;
        this.target = orderViewModel;
    }

    public TaskDispatcher(v.d_2 control) {
        this.kind = 3;
        this.target = control;
    }

    public TaskDispatcher(WebSocketCheck webSocketCheck) {
        this.kind = 23;
        this.target = webSocketCheck;
    }

    public TaskDispatcher(w.j_2 repository) {
        this.kind = 6;
        this.target = repository;
    }

    public TaskDispatcher(AnalyticsTracker analyticsTracker) {
        this.kind = 21;
        this.target = analyticsTracker;
    }

    /**
     * Returns true only when the task succeeded. A failed ABT update, a JSON parse error or a null
     * result is logged but still reports true.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        boolean activated;
        kg.c_2 remoteConfig = (kg.c_2) this.target;
        Objects.requireNonNull(remoteConfig);
        if (task.isSuccessful()) {
            lg.c_2 cacheClient = remoteConfig.c;
            // The cached task is replaced with a completed null-result task under the client's own
            // lock, so concurrent readers see either the old task or the new one.
            synchronized (cacheClient) {
                cacheClient.c = Tasks.forResult(null);
            }
            lg.f_2 storageClient = cacheClient.b;
            // The file is deleted under the storage client's lock so it does not overlap other
            // access that locks the same object.
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            if (task.getResult() != null) {
                JSONArray jSONArray = ((lg.d_2) task.getResult()).d;
                if (remoteConfig.a != null) {
                    try {
                        remoteConfig.a.c(kg.c_2.a(jSONArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return Boolean.valueOf(activated);
    }

    @Override
    public final long c(long value) {
        return ((nb.r_2) this.target).g(value);
    }

    @Override
    public final void onActivityResult(Object obj) {
        PhotoCheckFragment photoCheckFragment = (PhotoCheckFragment) this.target;
        int classInitTrigger = PhotoCheckFragment.classInitTrigger;
        wk.j_2.e(photoCheckFragment, "this$0");
        // Lists are read as currently shown by each adapter, not from the view model.
        List<ShowPhotoModel> list = photoCheckFragment.getFenteNorAdapter().getCurrentList();
        wk.j_2.d(list, "fenteNorAdapter.currentList");
        List<ShowPhotoModel> list2 = photoCheckFragment.getUrgentCheckAdapter().getCurrentList();
        wk.j_2.d(list2, "urgentCheckAdapter.currentList");
        List<ShowPhotoModel> list3 = photoCheckFragment.getBrandControlAdapter().getCurrentList();
        wk.j_2.d(list3, "brandControlAdapter.currentList");
        ShowPhotoModel selectedPhoto = photoCheckFragment.getViewModel().selectedPhoto.d();
        // Only the first list holding the selected photo is refreshed, checked in this order:
        // photo control, urgent check, brand control. If no list holds it, nothing is redrawn.
        if (list.contains(selectedPhoto)) {
            // Passing a payload makes RecyclerView do a partial rebind of that one row instead of
            // a full one.
            photoCheckFragment.getFenteNorAdapter().notifyItemChanged(list.indexOf(selectedPhoto), Boolean.TRUE);
        } else if (list2.contains(selectedPhoto)) {
            photoCheckFragment.getUrgentCheckAdapter().notifyItemChanged(list2.indexOf(selectedPhoto), Boolean.TRUE);
        } else if (list3.contains(selectedPhoto)) {
            photoCheckFragment.getBrandControlAdapter().notifyItemChanged(list3.indexOf(selectedPhoto), Boolean.TRUE);
        }
    }

    @Override
    public final void accept(Object result, Object throwable) {
        // Kind 24 targets OrderViewModel, and every other kind is treated as PaidWaitingViewModel.
        // A null throwable means success, and either way the chosen indicator is set to false.
        switch (this.kind) {
            case 24: {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                Throwable error = (Throwable) throwable;
                wk.j_2.e(orderViewModel, "this$0");
                if (error == null) {
                    orderViewModel.successIndicator.a(false);
                } else {
                    orderViewModel.errorIndicator.a(false);
                }
                return;
            }
            default: {
                PaidWaitingViewModel paidWaitingViewModel = (PaidWaitingViewModel) this.target;
                Throwable error = (Throwable) throwable;
                wk.j_2.e(paidWaitingViewModel, "this$0");
                if (error == null) {
                    paidWaitingViewModel.successIndicator.a(false);
                } else {
                    paidWaitingViewModel.errorIndicator.a(false);
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 4 ignores the argument and returns its target unchanged. Other kinds call h() and
        // return null.
        switch (this.kind) {
            case 4: {
                androidx.camera.core.b0_2 owner = (androidx.camera.core.b0_2) this.target;
                Object ignored = androidx.camera.core.b0_2.m;
                return owner;
            }
            default: {
                r4.n_2 owner = (r4.n_2) this.target;
                owner.h();
                return null;
            }
        }
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 10:
                return ((db.d_2) this.target).o();
            case 11:
                return ((db.c_2) this.target).d();
            // Calls b with the value 1 once for every element, then returns null. An empty
            // collection does nothing.
            default: {
                cb.h_2 initializer = (cb.h_2) this.target;
                for (wa.s_2 context : initializer.b.I()) {
                    initializer.c.b(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * The input is ignored, and the result is an already completed task carrying the stored fetch
     * response.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        int[] ignored = com.google.firebase.remoteconfig.internal.a_2.k;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final void fillExtras(Bundle bundle) {
        // The target is stored as a Parcelable under this key, so the receiver must read it with
        // the same key.
        bundle.putParcelable("ru.zennomex.driver.EXTRA_CAR_RECLASSIFICATION", (ActionBanner) this.target);
    }

    @Override
    public final void i(String name, Bundle bundle) {
        ((cf.b_2) this.target).b.i(name, bundle);
    }

    @Override
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.r_2 payload = (com.google.android.exoplayer2.r_2) this.target;
        com.google.android.exoplayer2.w_2.c_2 listener = (com.google.android.exoplayer2.w_2.c_2) obj;
        int ignored = com.google.android.exoplayer2.k_2.H;
        // Hands the same stored payload to every listener this is invoked for.
        listener.r(payload);
    }

    @Override
    public final void onFailure(Exception exc) {
        AppUpdateManager appUpdateManager = (AppUpdateManager) this.target;
        wk.j_2.e(appUpdateManager, "this$0");
        // The exception message may be null. The log line, client call and event all take whatever
        // it is.
        t11.a_2.a.i(wk.j_2.j("ZennomexAppUpdateManager ", exc.getMessage()));
        com.google.android.play.core.appupdate.AppUpdateManager updateClient = appUpdateManager.getUpdateManager();
        // The listener is unregistered from the update client only when one exists. The error
        // event below is logged in both cases.
        if (updateClient != null) {
            updateClient.unregisterListener(appUpdateManager.getUpdateListener());
        }
        appUpdateManager.logEvent(new GetAppUpdateInfoErrorEvent(exc.getMessage()));
    }

    @Override // com.my.tracker.MyTracker.AttributionListener
    public final void onReceiveAttribution(MyTrackerAttribution myTrackerAttribution) {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
        int unsetMode = AnalyticsTracker.UNSET_MODE;
        wk.j_2.e(analyticsTracker, "this$0");
        String deeplink = myTrackerAttribution.getDeeplink();
        Object[] args = {deeplink};
        t11.a_2.a.a("Received deep link [%s]", args);
        ValueSetter<String> valueSetter = analyticsTracker.getMutableDeepLink();
        wk.j_2.d(deeplink, "deepLink");
        // Whatever deep link the attribution carries is pushed into the tracker's value setter.
        valueSetter.setValue(deeplink);
    }

    @Override
    public final void d(lj.x_2 emitter) {
        WebSocketCheck webSocketCheck = (WebSocketCheck) this.target;
        wk.j_2.e(webSocketCheck, "this$0");
        t11.a_2.a.o("Bind to GpsPackService");
        Context context = webSocketCheck.context;
        GpsServiceConnection gpsServiceConnection = new GpsServiceConnection(emitter, webSocketCheck);
        // The request flags and the bind call happen under the same lock as the service logger.
        // Bind is marked requested and unbind cleared before binding, so the flags never disagree
        // with a pending bind.
        synchronized (GpsPackService.logger) {
            wk.j_2.e(context, "context");
            GpsPackService.logger.bindRequested = true;
            GpsPackService.logger.unbindRequested = false;
            Intent intent = new Intent(context, (Class<?>) GpsPackService.logger.serviceClass);
            boolean running = GpsPackService.running;
            Unit unit = Unit.INSTANCE;
            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
            // Results reach the emitter through the connection object.
            context.bindService(intent, gpsServiceConnection, 1);
        }
    }

    @Override
    public final int getScore(Object obj) {
        Format format = (Format) this.target;
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        // Scores are 1 when the codec supports the format, 0 when it does not, and -1 when the
        // query throws.
        int score = -1;
        try {
            score = mediaCodecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // A failed query scores -1
        }
        return score;
    }

    /**
     * The arguments are unused. The state check and f() run under the session lock, so the state
     * cannot change between them.
     */
    public final void g(CameraCaptureSession session, int id, boolean flag) {
        u0_2 captureSession = (u0_2) this.target;
        synchronized (captureSession.a) {
            if (captureSession.l == u0_2.d_2.OPENED) {
                captureSession.f();
            }
            return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string is only a debug label that CallbackToFutureAdapter attaches to the
        // future.
        switch (this.kind) {
            case 0: {
                w_2 camera = (w_2) this.target;
                // Release runs on the camera's executor. The counter gives each request a distinct
                // number in its label.
                camera.c_4.execute(new f_2(camera, completer));
                return "Release[request=" + camera.m.getAndIncrement() + "]";
            }
            case 2: {
                s1_2 session = (s1_2) this.target;
                // The completer is kept on the session and completed later, outside this method.
                session.r = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 3: {
                v.d_2 control = (v.d_2) this.target;
                control.d.execute(new v.b_2(control, completer, 0));
                return "addCaptureRequestOptions";
            }
            case 6: {
                w.j_2 repository = (w.j_2) this.target;
                // The completer is stored under the repository lock so it is set atomically with
                // respect to other code using that lock.
                synchronized (repository.a) {
                    repository.e = completer;
                    return "CameraRepository-deinit";
                }
            }
            case 7: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                synchronized (deferrableSurface.a) {
                    // The completer is published under the surface's lock. The label is built
                    // outside the lock.
                    deferrableSurface.d_4 = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            }
            default: {
                com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.target;
                app.futures.FuturesUtil.propagateTransform(false, future, (androidx.arch.core.util.Function) app.futures.FuturesUtil.identityFunction, completer, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            }
        }
    }
}

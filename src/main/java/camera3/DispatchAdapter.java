package camera3;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.b2_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.k0_2;
import androidx.camera.core.Logger;
import androidx.camera.core.m0_2;
import androidx.camera.core.o0_2;
import androidx.camera.core.s0_2;
import androidx.camera.core.x0_2;
import androidx.camera.core.y0_2;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.my.tracker.obfuscated.r0_2;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import analytics.PlaybackAnalytics;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import callbacks.Callbacks;

import camera2.PictureRequestStep;

import io.reactivex.functions.BiConsumer;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.disposables.DisposableHelper;


import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.events.DriverNotifier;

import eventstore.EventStore;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import fetch.FetchResult;

import app.futures.ChainedFuture;
import app.futures.DelegatingFuture;
import app.futures.FunctionAdapter;
import app.futures.FuturesUtil;

import imageload.BitmapRequestListener;
import imageload.GlideImageLoader;

import kotlin.jvm.internal.Intrinsics;

import logs.LogWriter;

import logsetup.Logs;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.metadata.Metadata;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.order4.PaidWaitTimeInfo;

import app.permission2.PermissionRequest;

import app.permissions.PendingPermissionRegistry;
import app.permissions.PermissionFlowRegistry;

import permlaunch.DefaultPermissionLauncher;
import permlaunch.PermissionLauncher;

import permsession.PermissionSession;

import permstore.SessionStore;

import playback.PlaybackState;

import com.google.android.exoplayer2.util.FlagSet;

import providers.ProviderHolder;

import lj.a_2;
import io.reactivex.CompletableEmitter;
import reactive.CompletionSource;
import lj.x_2;
import lj.z_2;

import roomdb.ClosingDatabase;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;

import rxactions.CompleteAction;

import rxconsumers.ErrorConsumer;

import screens.ScreenController;
import screens.ScreenHost;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.source.MediaLoadData;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import state.DisplayState;

import jk.b_2;

import surface.CompleterResultCallback;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import com.google.android.exoplayer2.video.VideoSize;

// One callback class for many call sites; the constructor used sets kind, which selects the behaviour.
public final class DispatchAdapter implements o_2.b_2, CallbackToFutureAdapter.Resolver, Function, Callbacks.Listener,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, Deferred.DeferredHandler, CriticalSection, Continuation,
        OnSuccessListener, CompletionSource, BiConsumer, z_2, DriverNotifier.ExtrasWriter, ScreenHost.Callback {
    /**
     * Kinds by method: 1 to 3 attachCompleter, 4 and others apply, 6 and 7 execute, 8 to 17
     * invoke, 10 invoke(listener, flags), 18 handle, 19 onComplete, 20 then, 21 onSuccess, 22
     * handlePermissionResult, 23 accept, 24 d (the image load). Methods without a switch ignore kind, so
     * the caller must pair the right constructor with the right interface. The field named unused
     * holds the first constructor argument, and most branches read it.
     */
    public final int kind;
    public final Object unused;
    public final Object second;

    public DispatchAdapter(Camera2ImplConfig.Builder builder, o_2 config) {
        this.kind = 0;
        this.unused = builder;
        this.second = config;
    }

    public DispatchAdapter(ImageCapture imageCapture, ImageCapture.i_2 request) {
        this.kind = 1;
        this.unused = imageCapture;
        this.second = request;
    }

    public DispatchAdapter(ImageCapture imageCapture, ImageCapture.p_2 state) {
        this.kind = 2;
        this.unused = imageCapture;
        this.second = state;
    }

    public DispatchAdapter(androidx.camera.view.e_2 textureView, Surface surface) {
        this.kind = 3;
        this.unused = textureView;
        this.second = surface;
    }

    /**
     * Kind 1 takes a picture, kind 2 turns on the torch, and kind 3 or any other kind provides a
     * surface. The returned string serves as the future's debug tag.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1: {
                ImageCapture imageCapture = (ImageCapture) this.unused;
                ImageCapture.i_2 request = (ImageCapture.i_2) this.second;
                imageCapture.B.f(new k0_2(completer), CameraXExecutors.directExecutor());
                ImageCapture.p_2 state = new ImageCapture.p_2();
                // q is set from x() only while empty. The check and the set happen under q's
                // monitor, so only the first caller's value is stored.
                synchronized (imageCapture.q) {
                    if (imageCapture.q.get() == null) {
                        imageCapture.q.set(imageCapture.x());
                    }
                }
                // The first stage is an immediate null future when p is false and x() is nonzero.
                // Otherwise it is scheduled through l. The two m0_2 steps run on t in the order 0
                // then 1.
                DelegatingFuture future = DelegatingFuture.from(!imageCapture.p && imageCapture.x() != 0
                                ? FuturesUtil.immediateFuture(null)
                                : imageCapture.l.d(new y0_2(imageCapture), 0L, null))
                        .transform(new m0_2(imageCapture, state, 0), imageCapture.t)
                        .transform(new m0_2(imageCapture, state, 1), imageCapture.t);
                s0_2 function = s0_2.b;
                ExecutorService executor = imageCapture.t;
                FunctionAdapter functionAdapter = new FunctionAdapter(function);
                ChainedFuture chainedFuture = new ChainedFuture<>(functionAdapter, future);
                // The chained stage runs on t once the upstream delegate finishes. The picture
                // request step is appended after it.
                future.delegate.addListener(chainedFuture, executor);
                DelegatingFuture captureFuture = DelegatingFuture.from(chainedFuture)
                        .transform(new PictureRequestStep(imageCapture, request), imageCapture.t);
                x0_2 callback = new x0_2(imageCapture, state, completer);
                ExecutorService callbackExecutor = imageCapture.t;
                // The result callback is attached to the end of the chain, so it settles completer
                // with the final outcome.
                FuturesUtil.CallbackRunnable callbackRunnable = new FuturesUtil.CallbackRunnable<>(captureFuture, callback);
                captureFuture.delegate.addListener(callbackRunnable, callbackExecutor);
                o0_2 cancelListener = new o0_2(captureFuture, 0);
                Executor mainExecutor = CameraXExecutors.mainThreadExecutor();
                // Cancelling the caller's future cancels captureFuture on the main thread. When
                // cancellationFuture is null, no cancel hook is installed.
                AbstractResolvableFuture cancellationFuture = completer.cancellationFuture;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancelListener, mainExecutor);
                }
                return "takePictureInternal";
            }
            case 2: {
                b2_2 useCase = (ImageCapture) this.unused;
                ImageCapture.p_2 state = (ImageCapture.p_2) this.second;
                ImageCapture.h_2 defaults = ImageCapture.H;
                CameraControl control = useCase.b();
                state.b = true;
                // The torch result settles completer on the main thread.
                control.d(true).g(new androidx.appcompat.widget.y0_2(completer), CameraXExecutors.mainThreadExecutor());
                return "openTorch";
            }
            default: {
                androidx.camera.view.e_2 textureView = (androidx.camera.view.e_2) this.unused;
                Surface surface = (Surface) this.second;
                // Throws NullPointerException before logging if textureView is null. The check at
                // 496 does the same for completer.
                Objects.requireNonNull(textureView);
                Logger.d("TextureViewImpl", "Surface set on Preview.", null);
                SurfaceRequest surfaceRequest = textureView.g;
                Executor executor = CameraXExecutors.mainThreadExecutor();
                Objects.requireNonNull(completer);
                surfaceRequest.provideSurface(surface, executor, new CompleterResultCallback(completer));
                return "provideSurface[request=" + textureView.g + " surface=" + surface + "]";
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4: {
                String sql = (String) this.unused;
                Object[] bindArgs = (Object[]) this.second;
                ((SupportSQLiteDatabase) obj).execSQL(sql, bindArgs);
                return null;
            }
            default: {
                ClosingDatabase.PendingStatement pendingStatement = (ClosingDatabase.PendingStatement) this.unused;
                Function mapper = (Function) this.second;
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                SupportSQLiteStatement statement = database.compileStatement(pendingStatement.sql);
                // Statement parameters are bound from index 1.
                for (int index = 0; index < pendingStatement.bindArgs.size(); index++) {
                    // For example, bindArgs [null, 5L, "a"] binds NULL at 1, 5 at 2 and "a" at 3.
                    int position = index + 1;
                    Object arg = pendingStatement.bindArgs.get(index);
                    // Only null, Long, Double, String and byte[] are handled. An argument of any
                    // other type is skipped and nothing is bound at its position.
                    if (arg == null) {
                        statement.bindNull(position);
                    } else if (arg instanceof Long) {
                        statement.bindLong(position, ((Long) arg).longValue());
                    } else if (arg instanceof Double) {
                        statement.bindDouble(position, ((Double) arg).doubleValue());
                    } else if (arg instanceof String) {
                        statement.bindString(position, (String) arg);
                    } else if (arg instanceof byte[]) {
                        statement.bindBlob(position, (byte[]) arg);
                    }
                }
                return mapper.apply(statement);
            }
        }
    }

    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) this.unused;
        switch (this.kind) {
            case 6:
                eventStore.backend.processAll((Iterable) this.second);
                return null;
            default:
                Map map = (Map) this.second;
                Objects.requireNonNull(eventStore);
                // An empty map records nothing. A null or non-Integer value throws while unboxing,
                // and entries after it are not recorded.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    eventStore.metrics.record(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Used for kinds without a dedicated constructor. first and second must have the types that
     * kind's branch casts to, or the branch throws ClassCastException when it runs.
     */
    public DispatchAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.unused = first;
        this.second = second;
    }

    @Override
    public void accept(Object result, Object error) {
        ActiveOrderRepositoryImpl activeOrderRepositoryImpl = (ActiveOrderRepositoryImpl) this.unused;
        String orderId = (String) this.second;
        PaidWaitTimeInfo paidWaitTimeInfo = (PaidWaitTimeInfo) result;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(activeOrderRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        activeOrderRepositoryImpl.ramEntityDataSource.onEntityChanged(orderId).subscribe();
    }

    public DispatchAdapter(Deferred.DeferredHandler firstHandler, Deferred.DeferredHandler secondHandler) {
        this.kind = 18;
        this.unused = firstHandler;
        this.second = secondHandler;
    }

    public DispatchAdapter(EventStore eventStore, Iterable iterable) {
        this.kind = 6;
        this.unused = eventStore;
        this.second = iterable;
    }

    public DispatchAdapter(EventStore eventStore, Map map) {
        this.kind = 7;
        this.unused = eventStore;
        this.second = map;
    }

    public DispatchAdapter(TaskCompletionSource taskCompletionSource, FetchResult fetchResult) {
        this.kind = 19;
        this.unused = taskCompletionSource;
        this.second = fetchResult;
    }

    @Override
    public void onComplete(Exception exception) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.unused;
        FetchResult fetchResult = (FetchResult) this.second;
        LogWriter logWriter = Logs.DEFAULT;
        if (exception != null) {
            taskCompletionSource.trySetException(exception);
            return;
        }
        taskCompletionSource.trySetResult(fetchResult);
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.unused;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.second;
        Deferred.DeferredHandler<Object> emptyHandler = ProviderHolder.EMPTY_HANDLER;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 8: {
                PlaybackState playbackState = (PlaybackState) this.unused;
                TrackSelectionArray selections = (TrackSelectionArray) this.second;
                w_2.c_2 listener = (w_2.c_2) obj;
                int staticValue = com.google.android.exoplayer2.k_2.H;
                listener.d0(playbackState.tracks, selections);
                return;
            }
            case 9: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                Metadata metadata = (Metadata) this.second;
                ((AnalyticsListener) obj).onMetadata(eventTime, metadata);
                return;
            }
            case 11: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                PlaybackException playbackException = (PlaybackException) this.second;
                ((AnalyticsListener) obj).onPlayerError(eventTime, playbackException);
                return;
            }
            case 12: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                VideoSize videoDimensions = (VideoSize) this.second;
                AnalyticsListener listener = (AnalyticsListener) obj;
                // Both size callbacks fire, in this order.
                listener.onVideoSizeChanged(eventTime, videoDimensions);
                int width = videoDimensions.width;
                listener.onVideoSizeChanged(eventTime, width, videoDimensions.height, videoDimensions.unappliedRotationDegrees, videoDimensions.pixelWidthHeightRatio);
                return;
            }
            case 13: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                Tracks tracks = (Tracks) this.second;
                ((AnalyticsListener) obj).onTracksChanged(eventTime, tracks);
                return;
            }
            case 14: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                MediaMetadata mediaMetadata = (MediaMetadata) this.second;
                ((AnalyticsListener) obj).onMediaMetadataChanged(eventTime, mediaMetadata);
                return;
            }
            case 15: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                PlaybackParameters parameters = (PlaybackParameters) this.second;
                ((AnalyticsListener) obj).onPlaybackParametersChanged(eventTime, parameters);
                return;
            }
            case 16: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                Player.Commands commands = (Player.Commands) this.second;
                ((AnalyticsListener) obj).onAvailableCommandsChanged(eventTime, commands);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.unused;
                MediaLoadData loadData = (MediaLoadData) this.second;
                ((AnalyticsListener) obj).onMediaLoadDataChanged();
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj, FlagSet flags) {
        PlaybackAnalytics collector = (PlaybackAnalytics) this.unused;
        Player player = (Player) this.second;
        AnalyticsListener listener = (AnalyticsListener) obj;
        SparseArray<AnalyticsListener.EventTime> eventTimes = collector.eventTimes;
        // Sized to the flag count. For example, flags [3, 7] give two entries keyed 3 and 7.
        SparseArray array = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            AnalyticsListener.EventTime eventTime = eventTimes.get(flag);
            Objects.requireNonNull(eventTime);
            array.append(flag, eventTime);
        }
        listener.onEvents(player, new AnalyticsListener.Events(flags, array));
    }

    @Override
    public void fillExtras(Bundle bundle) {
        String webViewUrl = (String) this.unused;
        String pdfUrl = (String) this.second;
        bundle.putString("ru.zennomex.driver.EXTRA_WEB_VIEW_URL", webViewUrl);
        bundle.putString("ru.zennomex.driver.EXTRA_URL_PDF", pdfUrl);
    }

    @Override
    public void d(x_2 emitter) {
        GlideImageLoader glideImageLoader = (GlideImageLoader) this.unused;
        String url = (String) this.second;
        Intrinsics.checkNotNullParameter(glideImageLoader, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        ((RequestBuilder) ((RequestBuilder) Glide.with(glideImageLoader.getContext()).asBitmap().load(url).skipMemoryCache(true))
                .diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new BitmapRequestListener(emitter, url)).submit();
    }

    public DispatchAdapter(com.google.firebase.remoteconfig.internal.a_2 fetchHandler, Date date) {
        this.kind = 20;
        this.unused = fetchHandler;
        this.second = date;
    }

    public DispatchAdapter(com.my.tracker.obfuscated.e_2 tracker, r0_2 config) {
        this.kind = 21;
        this.unused = tracker;
        this.second = config;
    }

    public DispatchAdapter(PlaybackState playbackState, TrackSelectionArray selections) {
        this.kind = 8;
        this.unused = playbackState;
        this.second = selections;
    }

    public DispatchAdapter(PlaybackAnalytics collector, Player player) {
        this.kind = 10;
        this.unused = collector;
        this.second = player;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        this.kind = 11;
        this.unused = eventTime;
        this.second = playbackException;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.kind = 13;
        this.unused = eventTime;
        this.second = tracks;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        this.kind = 14;
        this.unused = eventTime;
        this.second = mediaMetadata;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, PlaybackParameters parameters) {
        this.kind = 15;
        this.unused = eventTime;
        this.second = parameters;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.kind = 16;
        this.unused = eventTime;
        this.second = commands;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {
        this.kind = 17;
        this.unused = eventTime;
        this.second = loadData;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, VideoSize videoDimensions) {
        this.kind = 12;
        this.unused = eventTime;
        this.second = videoDimensions;
    }

    public DispatchAdapter(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.kind = 9;
        this.unused = eventTime;
        this.second = metadata;
    }

    public DispatchAdapter(ScreenController controller, ScreenController.Screen screen) {
        this.kind = 26;
        this.unused = controller;
        this.second = screen;
    }

    public DispatchAdapter(ActiveOrderRepositoryImpl activeOrderRepositoryImpl, String orderId) {
        this.kind = 23;
        this.unused = activeOrderRepositoryImpl;
        this.second = orderId;
    }

    public DispatchAdapter(GlideImageLoader glideImageLoader, String url) {
        this.kind = 24;
        this.unused = glideImageLoader;
        this.second = url;
    }

    public DispatchAdapter(DisplayState displayState, PermissionRequest permissionRequest) {
        this.kind = 22;
        this.unused = displayState;
        this.second = permissionRequest;
    }

    @Override
    public void onSuccess(Object obj) {
        com.my.tracker.obfuscated.e_2.a((com.my.tracker.obfuscated.e_2) this.unused, (r0_2) this.second, (AppSetIdInfo) obj);
    }

    @Override
    public void handlePermissionResult(CompletableEmitter emitter) {
        DisplayState displayState = (DisplayState) this.unused;
        PermissionRequest permissionRequest = (PermissionRequest) this.second;
        Intrinsics.checkNotNullParameter(displayState, "this$0");
        Intrinsics.checkNotNullParameter(permissionRequest, "$permissionRequest");
        Objects.requireNonNull((PendingPermissionRegistry) (PermissionFlowRegistry) displayState.registry);
        String key = permissionRequest.getKey();
        // Requests with the same key share one pending result.
        WeakReference reference = (WeakReference) ((LinkedHashMap) PendingPermissionRegistry.PENDING).get(key);
        a_2 completion;
        // A missing entry and a cleared reference both lead to a fresh subject. The entry is
        // always rewritten, so the map weakly references the subject in use.
        if (reference == null) {
            completion = null;
        } else {
            completion = (b_2) reference.get();
        }
        if (completion == null) {
            completion = new b_2();
        }
        PendingPermissionRegistry.PENDING.put(key, new WeakReference<>(completion));
        // Subscribed before the request is launched, so a result delivered during request() still
        // reaches emitter.
        Disposable subscription = completion.subscribe(new CompleteAction(emitter), new ErrorConsumer(emitter));
        PermissionSession session = ((SessionStore) displayState.sessions).get(permissionRequest);
        // The subscription joins the session's group only when both the session and its group
        // exist.
        if (session != null) {
            CompositeDisposable disposables = session.disposables;
            if (disposables != null) {
                disposables.add(subscription);
            }
        }
        // If the emitter was disposed meanwhile, no request is launched and the subscription is
        // disposed.
        if (!emitter.isDisposed()) {
            try {
                ((DefaultPermissionLauncher) (PermissionLauncher) displayState.launcher).request(permissionRequest);
            } catch (Exception e) {
                // A launch failure reaches subscribers as an error through the registered subject.
                // If no subject is found, the exception is dropped.
                b_2 subject = ((PendingPermissionRegistry) (PermissionFlowRegistry) displayState.registry).find(permissionRequest);
                if (subject != null) {
                    subject.onError(e);
                }
            }
        } else {
            DisposableHelper.dispose((CallbackCompletableObserver) subscription);
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.unused;
        Date date = (Date) this.second;
        int[] backoffIntervals = com.google.firebase.remoteconfig.internal.a_2.k;
        Objects.requireNonNull(fetchHandler);
        if (task.isSuccessful()) {
            final com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    final com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.h;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    final com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.h;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}

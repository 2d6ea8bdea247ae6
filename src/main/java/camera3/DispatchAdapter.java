/*
 * One class implements many callback interfaces. Each method casts unused and second to the types
 * its constructor took. The methods run SQL on a SupportSQLiteDatabase, record to an EventStore,
 * settle a TaskCompletionSource, send one Provider to two handlers, put two URLs into a Bundle,
 * start a Glide bitmap load, run a permission flow, record Remote Config fetch status, forward an
 * app set id, and refresh an order. Both fields are final and set once in a constructor, and no
 * method changes them.
 */
package camera3;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.my.tracker.obfuscated.r0_2;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import callbacks.Callbacks;

import io.reactivex.functions.BiConsumer;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.disposables.DisposableHelper;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.events.DriverNotifier;

import eventstore.EventStore;

import fetch.FetchResult;

import imageload.BitmapRequestListener;
import imageload.GlideImageLoader;

import kotlin.jvm.internal.Intrinsics;

import logs.LogWriter;

import logsetup.Logs;

import androidx.arch.core.util.Function;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.order4.PaidWaitTimeInfo;

import app.permission2.PermissionRequest;

import app.permissions.PendingPermissionRegistry;

import app.permission.flow.PermissionFlowHandler;
import app.permission3.PermissionRequester;

import rationale.RationaleFlow;

import providers.ProviderHolder;

import lj.a_2;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import lj.x_2;
import lj.z_2;

import roomdb.ClosingDatabase;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;

import screens.ScreenController;
import screens.ScreenHost;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jk.b_2;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

// One callback class for many call sites; the constructor used sets kind, which selects the behaviour.
public final class DispatchAdapter implements Function, Callbacks.Listener, Deferred.DeferredHandler, CriticalSection,
        Continuation, OnSuccessListener, CompletableOnSubscribe, BiConsumer, z_2, DriverNotifier.ExtrasWriter,
        ScreenHost.Callback {
    /**
     * Kinds by method: 4 and others apply, 6 and 7 execute, 18 handle, 19 onComplete, 20 then, 21
     * onSuccess, 22 subscribe (a permission request's result), 23 accept, 24 d (the image load).
     * Kinds 0 to 3 (CameraX's Camera2 config builder, ImageCapture's picture and torch futures,
     * TextureViewImpl's surface) and 8 to 17 (ExoPlayer's analytics listener events) were copies of
     * those libraries' own private code, which the served libraries run themselves and which nothing
     * here constructs: they are gone. Methods without a switch ignore kind, so
     * the caller must pair the right constructor with the right interface. The field named unused
     * holds the first constructor argument, and most branches read it.
     */
    public final int kind;
    public final Object unused;
    /**
     * Holds the second constructor argument; a wrong type only fails with ClassCastException when
     * the method is called, not at construction.
     */
    public final Object second;

    @Override
    public Object apply(Object obj) {
        // Only kind 4 runs raw SQL; every other kind takes the compile-and-map path, so it needs a
        // PendingStatement and a Function.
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
                    // Example: bindArgs [null, 5L, "a"] gives bindNull(1), bindLong(2, 5) and
                    // bindString(3, "a"). An argument of any other type, such as Integer, is
                    // passed over and its position is left unbound.
                    int position = index + 1;
                    Object arg = pendingStatement.bindArgs.get(index);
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
                // The mapper receives the fully bound statement, and whatever it returns becomes
                // the result of apply.
                return mapper.apply(statement);
            }
        }
    }

    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) this.unused;
        // Kind 6 hands the whole iterable to backend.processAll; any other kind treats second as a
        // map from key to count.
        switch (this.kind) {
            case 6:
                eventStore.backend.processAll((Iterable) this.second);
                return null;
            default:
                Map map = (Map) this.second;
                Objects.requireNonNull(eventStore);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each entry is recorded as its count of events dropped for INVALID_PAYLOD
                    // under its key; for example, {"a": 3} records 3 under "a". A null count
                    // throws when it is unboxed.
                    eventStore.metrics.record(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Generic constructor; the caller sets kind, which is how kinds without a typed constructor,
     * such as 4, are built.
     */
    public DispatchAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.unused = first;
        this.second = second;
    }

    @Override
    public void accept(Object result, Object error) {
        // Neither the result nor the error is read, so success and failure alike end in a refresh
        // of the order's entity.
        ActiveOrderRepositoryImpl activeOrderRepositoryImpl = (ActiveOrderRepositoryImpl) this.unused;
        String orderId = (String) this.second;
        PaidWaitTimeInfo paidWaitTimeInfo = (PaidWaitTimeInfo) result;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(activeOrderRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        // subscribe() without callbacks starts the refresh and keeps no handle to it.
        activeOrderRepositoryImpl.ramEntityDataSource.onEntityChanged(orderId).subscribe();
    }

    public DispatchAdapter(Deferred.DeferredHandler firstHandler, Deferred.DeferredHandler secondHandler) {
        // Kind 18 is used by handle, which passes one provider to both handlers.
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
        // Kind 19 is used by onComplete, which settles the source with this fetch result or with
        // the exception.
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
            // An exception takes precedence over the fetch result. The trySet calls leave a source
            // that is already complete unchanged instead of throwing.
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
        // Called first then second with the same provider; an exception from the first stops the
        // second.
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public void fillExtras(Bundle bundle) {
        String webViewUrl = (String) this.unused;
        String pdfUrl = (String) this.second;
        // Both keys are written even when a URL is null, in which case putString stores null.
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

    public DispatchAdapter(PermissionRequester requester, RationaleFlow flow) {
        this.kind = 22;
        this.unused = requester;
        this.second = flow;
    }

    @Override
    public void onSuccess(Object obj) {
        // Forwards to the tracker's static a, together with the config held since construction and
        // the AppSetIdInfo received.
        com.my.tracker.obfuscated.e_2.a((com.my.tracker.obfuscated.e_2) this.unused, (r0_2) this.second, (AppSetIdInfo) obj);
    }

    /**
     * The permission flow's step as PermissionRequester runs it (app.errorlog.CallbackDispatcher
     * case 30): requests with the same id share one pending result in PendingPermissionRegistry;
     * the emitter is subscribed before the flow is shown, so a result delivered meanwhile reaches it.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        PermissionRequester requester = (PermissionRequester) this.unused;
        RationaleFlow flow = (RationaleFlow) this.second;
        Intrinsics.checkNotNullParameter(requester, "this$0");
        Intrinsics.checkNotNullParameter(flow, "$flow");
        PermissionRequest permissionRequest = flow.getSource();
        String key = permissionRequest.getRequestId();
        WeakReference<b_2> reference = PendingPermissionRegistry.pendingRequests.get(key);
        b_2 completion;
        // A live entry is reused, so requests with the same id subscribe to one shared b_2; a
        // missing or collected reference leads to a new one.
        if (reference == null) {
            completion = null;
        } else {
            completion = reference.get();
        }
        if (completion == null) {
            completion = new b_2();
        }
        // Put again even when reused, so the key always maps to the instance subscribed below.
        PendingPermissionRegistry.pendingRequests.put(key, new WeakReference<>(completion));
        Disposable subscription = completion.subscribe(emitter::onComplete, emitter::onError);
        // The subscription joins the flow's group.
        flow.flowSubscriptions.c(subscription);
        // If the emitter was disposed meanwhile, the flow is not shown and the subscription is
        // disposed.
        if (!emitter.isDisposed()) {
            try {
                ((PermissionFlowHandler) requester.getSettings().getCurrent()).showPermissionFlow(permissionRequest);
            } catch (Exception e) {
                // A launch failure reaches subscribers as an error through the registered subject,
                // which is taken out of the registry.
                PendingPermissionRegistry.pendingRequests.remove(key);
                completion.onError(e);
            }
        } else {
            // The cast relies on the two-callback subscribe returning a
            // CallbackCompletableObserver, as RxJava's Completable does.
            DisposableHelper.dispose((CallbackCompletableObserver) subscription);
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.unused;
        Date date = (Date) this.second;
        int[] backoffIntervals = com.google.firebase.remoteconfig.internal.a_2.k;
        Objects.requireNonNull(fetchHandler);
        // Success writes status -1 and the fetch time taken from the date passed at construction.
        // A throttled failure writes 2 and any other failure writes 1. A failed task without an
        // exception writes nothing.
        if (task.isSuccessful()) {
            final com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
            // Each edit is made under the metadata's b lock; apply() then writes asynchronously.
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
        // Returns the same task, so later steps in the chain see the original outcome.
        return task;
    }
}

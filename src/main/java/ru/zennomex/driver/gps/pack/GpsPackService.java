/*
 * Runs a foreground Android service that keeps two injected presenters, a RetryState and a
 * DelayedState, alive while it exists, and reports memory pressure through ActionLogger. onCreate
 * posts a notification and enters the foreground, then starts the presenters and several injected
 * collaborators. onDestroy stops them, and first sends a report if a memory warning came within
 * the last three seconds. The static running flag marks that an instance is up, Companion starts
 * or stops the service from any Context, and LocalBinder gives bound clients the instance itself.
 */
package ru.zennomex.driver.gps.pack;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.camera.core.c0_2;
import androidx.core.content.ContextCompat;

import dagger.android.AndroidInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sydeza.SydeZaRepository;

import app.map.action.RouteUtils;

import app.driver.DelayedState;
import app.driver.DialogView;
import app.driver.RetryState;

import app.window.Toast2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import intents.Log2;

import app.pipeline2.ProviderHolder;

import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.domain.ErrorReport;
import ru.zennomex.driver.domain.LogLevel;

import io.reactivex.disposables.Disposable;

import app.features4.FeatureFlags;

import app.inject2.ActionLogger;
import app.inject2.LogParams;

import app.events.DriverNotifier;

import api.contract.Clearable;
import api.contract.Refreshable;

import logging.AppLogger;

import config.FreightContractConfig;

import coroutine.CoroutineUtils;

import orderfilter.ColorResources;

import lifecycle.listeners.LifecycleListener;

import app.util.compat.MultiTypeHolder;

import shared.SharedDependency;

public class GpsPackService extends Service implements DialogView {

    public static final FreightContractConfig logger = new FreightContractConfig(GpsPackService.class);

    /**
     * Static, so it is shared by all instances: set in onCreate and on every start command, and
     * cleared only at the very end of onDestroy.
     */
    public static boolean running;

    public static final Companion Companion = new Companion();

    @Inject
    public Provider<RetryState> presenterProvider;
    /**
     * Null until onCreate takes a new instance from presenterProvider; the same holds for
     * onlinePresenter below.
     */
    public RetryState presenter;

    @Inject
    public Provider<DelayedState> onlinePresenterProvider;
    public DelayedState onlinePresenter;

    @Inject
    public FeatureFlags featureFlags;

    @Inject
    public Refreshable refreshable;

    @Inject
    public Clearable clearable;

    @Inject
    public SydeZaRepository bottomSheetManager;

    @Inject
    public ProviderHolder providerHolder;

    @Inject
    public SharedDependency sharedDependency;

    @Inject
    public MultiTypeHolder multiTypeHolder;

    @Inject
    public LifecycleListener lifecycleListener;

    public Handler mainHandler;

    /**
     * Wall-clock times of the last memory warnings. They stay 0 until the first warning, so
     * onDestroy's three-second test cannot match before one, because the gap from epoch zero is
     * huge.
     */
    public long lastTrimMemoryTime;
    public long lastLowMemoryTime;

    /**
     * Set only when logUploadFlag is on at creation, and otherwise left null; onDestroy passes it
     * on in either case.
     */
    public Disposable logUploadDisposable;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new LocalBinder on each call; it hands out this service.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        // Injection must come first: every @Inject field read below, from presenterProvider to
        // featureFlags, is null until then.
        AndroidInjection.inject(this);
        AppLogger.tree.debug("");

        running = true;
        super.onCreate();

        // Bound to the main looper, so showMessage shows its toast on the main thread whichever
        // thread calls it.
        mainHandler = new Handler(Looper.getMainLooper());

        int NOTIFICATION_ID = c0_2.Z(17);
        int PLACEHOLDER_REQUEST_CODE = c0_2.Z(17);
        Intent intent = StartActivity.createIntentWithArgs(this, new Bundle());
        // Tapping the notification opens StartActivity with an empty Bundle; FLAG_UPDATE_CURRENT
        // replaces the extras of a matching PendingIntent that already exists.
        PendingIntent contentIntent = Log2.pendingActivity(this, PLACEHOLDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        k3.m_2 builder = DriverNotifier.buildNotification(this, DriverNotifier.ChannelType.SERVICE_DIAGNOSTICS_LOCATION);
        builder.h(Notification.FLAG_AUTO_CANCEL, true);
        builder.g = contentIntent;
        builder.setContentTitle(getString(R.string.location_monitoring));
        builder.setContentText(getString(R.string.app_name));
        builder.B.icon = R.drawable.notification_icon_monitoring_location;
        Notification notification = builder.b();
        NotificationManager notificationManager = ColorResources.notificationManager(this);

        // Channel groups and channels exist only from API 26. There the channel must be created
        // before the notification is posted on it, or the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Resources res = this.getResources();
            String groupId = DriverNotifier.groupIdFor(1);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(groupId,
                    res.getString(R.string.notification_channel_group_services));
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationManager.createNotificationChannel(DriverNotifier.createServiceDiagnosticsLocationChannel(this));
        }

        notificationManager.notify(PLACEHOLDER_REQUEST_CODE, notification);
        // Companion.start uses startForegroundService, which requires the service to call
        // startForeground soon after it starts; that is why this happens early in onCreate, before
        // the presenters start.
        startForeground(NOTIFICATION_ID, notification);

        CoroutineUtils.init(this);

        AppLogger.tree.debug("createGpsPackPresenter");

        // The main presenter starts before the online one, and onDestroy stops them in the same
        // order.
        presenter = presenterProvider.get();
        presenter.attachView(this);
        presenter.onStart();

        // The flag is read once here; if it is off, no upload is started and logUploadDisposable
        // stays null.
        if (featureFlags.logUploadFlag().value) {
            logUploadDisposable = providerHolder.provide();
        }

        onlinePresenter = onlinePresenterProvider.get();
        onlinePresenter.attachView(this);
        onlinePresenter.onStart();

        AppLogger.tree.debug("Start manual support logs uploading");
        ActionLogger.log(R.string.log_start_online_logs_upload);

        bottomSheetManager.start();

        refreshable.refresh();

        // The flag is read again in onDestroy, so onStop runs only if the flag is still set at
        // that time.
        if (featureFlags.lifecycleFlag().value) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.tree.i(":: onStartCommand");
        running = true;
        // This runs on every start command, so repeated starts call register again on the same
        // instance.
        logger.register(this);
        // After a restart by the system the intent may be null; this method does not read it.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        AppLogger.tree.i(":: ");
        // Example: a trim at t=10 000 ms followed by destroy at 11 500 gives 1 500 < 3 000, so a
        // report is sent. A destroy at 14 000 gives 4 000, and no report is sent.
        final long timestampNow = System.currentTimeMillis();
        final long differenceLimit = TimeUnit.SECONDS.toMillis(3);
        // Report the shutdown when it closely follows a memory warning
        if ((timestampNow - lastLowMemoryTime < differenceLimit) ||
                (timestampNow - lastTrimMemoryTime < differenceLimit)) {
            LogParams logParams = new LogParams();
            logParams.put("level", String.valueOf(LogLevel.WARN.getIntValue()));
            logParams.putMap("memory_info_", collectMemoryInfo());
            logParams.putMap("runtime_memory_", collectRuntimeMemory());
            ActionLogger.report("GpsPackService::onDestroy", logParams, ErrorReport.ErrorSource.APP);
        }
        // Teardown mostly mirrors onCreate, and super.onDestroy runs only after every collaborator
        // has been stopped.
        clearable.clear();
        presenter.onStop();
        presenter.detachView();

        AppLogger.tree.debug("stopUploadingSydeZa");
        ActionLogger.log(R.string.log_stop_online_logs_upload);

        multiTypeHolder.stop2();

        onlinePresenter.onStop();
        onlinePresenter.detachView();

        kotlinx.coroutines.a_2.f(logUploadDisposable);

        if (featureFlags.lifecycleFlag().value) {
            lifecycleListener.onStop();
        }

        super.onDestroy();
        // Cleared last, so running is still true while the teardown above runs.
        running = false;
    }

    @Override
    public void onTrimMemory(int level) {
        // A report is sent on every call, with no throttling; the stored time feeds the shutdown
        // check in onDestroy.
        lastTrimMemoryTime = System.currentTimeMillis();

        LogParams logParams = new LogParams();
        logParams.put("level", String.valueOf(LogLevel.WARN.getIntValue()));
        logParams.put("memory_trim_level", String.valueOf(level));
        logParams.putMap("memory_info_", collectMemoryInfo());
        logParams.putMap("runtime_memory_", collectRuntimeMemory());

        ActionLogger.report("GpsPackService::onTrimMemory", logParams, ErrorReport.ErrorSource.APP);

        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        lastLowMemoryTime = System.currentTimeMillis();

        LogParams logParams = new LogParams();
        logParams.put("level", String.valueOf(LogLevel.WARN.getIntValue()));
        logParams.putMap("memory_info_", collectMemoryInfo());
        logParams.putMap("runtime_memory_", collectRuntimeMemory());

        ActionLogger.report("GpsPackService::onLowMemory", logParams, ErrorReport.ErrorSource.APP);

        super.onLowMemory();
    }

    /**
     * Reads system-wide memory figures, which ActivityManager fills into a fresh MemoryInfo, and
     * turns them into string pairs for LogParams.
     */
    public final Map<String, String> collectMemoryInfo() {
        ActivityManager activityManager = ColorResources.activityManager(this);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return ActionLogger.memoryInfoToMap(memoryInfo);
    }

    /**
     * Unlike collectMemoryInfo, this reads the process's own Runtime heap figures.
     */
    public final Map<String, String> collectRuntimeMemory() {
        return ActionLogger.storageInfoToMap(RouteUtils.INSTANCE.memoryInfo(Runtime.getRuntime()));
    }

    @Override
    public void showMessage(String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        mainHandler.post(() -> Toast2.makeText(this, message, 0).toast.show());
    }

    @Override
    public void dismiss() {
        // stopSelf leads to onDestroy and its full teardown, unless clients are still bound.
        this.stopSelf();
    }

    /**
     * Returns the outer instance directly, so it works only for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public GpsPackService getService() {
            return GpsPackService.this;
        }
    }

    /** Starts the service in the foreground (the intent set up by configure first) and stops it. */
    public static final class Companion {
        /**
         * configure runs before the start, so any extras it puts on the intent reach
         * onStartCommand.
         */
        public void start(Context context, Function1<? super Intent, Unit> configure) {
            Intent intent = new Intent(context, GpsPackService.class);
            configure.invoke(intent);
            ContextCompat.startForegroundService(context, intent);
        }

        public void stop(Context context) {
            // Stopping leads to onDestroy only if no clients remain bound.
            context.stopService(new Intent(context, GpsPackService.class));
        }
    }
}

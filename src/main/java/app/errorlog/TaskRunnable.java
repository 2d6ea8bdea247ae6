/*
 * Packs many unrelated callbacks into one Action type. Each constructor takes one target and fixes
 * kind from the target's static type, and run() switches on kind to carry out that target's step.
 * Most steps dispose subscriptions, reset UI state, route between screens or write a log line.
 * Because it is an Action, an instance can be handed straight to RxJava, as ActionConsumer does
 * with kind 0 in its security-log chain. Kind 25 is the long one: it runs the app's startup
 * sequence in a fixed order, from installing the RxJava error handler through power receivers to
 * the background schedulers.
 */
package app.errorlog;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.map.action.RouteUtils;

import activeorder.ui.DeliveryCodeViewModel;

import app.action.delegate.ShowStoriesActionHandler;

import app.DispatchRunnable;
import app.GeneralHolder;
import app.ErrorLogConsumer;

import io.reactivex.functions.Action;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dashboard2.StatisticsScreenState;
import dashboard2.DashboardViewModel;

import kotlin.collections.CollectionsKt;
import map.widget.FloatingButtonPresenter;

import robot.state.SourcedRobot;
import robot.state.RobotType2;
import robot.state.RobotChangeSource;

import app.di11.AnalyticsRouter;

import app.camera2.TouchHostRegistrar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.power.BatteryLevelReceiver;
import ru.zennomex.driver.domain.power.DeviceIdleModeChangedReceiver;
import ru.zennomex.driver.domain.power.PowerSavedModeChangedReceiver;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl;
import ru.zennomex.driver.type.RobotType;

import activeorder.presentation.OrderCancelViewModel;

import app.util2.SwitchAdapter;

import xj.v_2;
import xj.z0_2;

import app.fragments.loader.OrderFilterRepository;
import queue.QueueRepository;
import app.dispatch3.SuggestRepositoryImpl;
import app.session.data.LogoutUseCase;
import robot.RobotPolling;
import robot.RobotAnalyticsEvent;
import app.rx.functions.FenteNorHandler;
import app.common.Optional;
import app.action.delegate.AccountActionDelegate;
import app.action.delegate.ActionLogOutDelegate;
import app.codeinput.ReferralCodeViewModel;
import app.task.WebsocketSyncController;
import app.settings4.SettingsViewModel2;
import app.settings7.NavigatorSoundSettingsViewModel;
import app.softupdate.SoftUpdateHandler;
import app.analytics5.EventSink;
import analytics4.Tracker;
import analytics.event.AnalyticsScreenOpenEvent;
import app.prefs.KeyValueStorage;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import orderfilter.ColorResources;
import orderfilter.OrderFilterHelper;
import schedulers.SchedulerProvider;
import app.callback.PagingStateHolder;
import app.fuel.ErrorReporter;
import app.map3.GoogleMapFragment;
import app.driver.view.RobotStatusPresenter;
import app.retry.RetryPoliciesKt;
import app.diagnostics2.PingHostsCheck;
import registration.camera.RegistrationCameraFragment;
import kotlin.text.Regex;
import navigation.NavigationStore;
import display.DisplayState;
import camera.CallbackDispatcher;
import app.chatbutton.FloatingButtonState;
import errors.ErrorHandlers;
import holder.Snapshot;
import app.state.UiStateStore;
import filters.PagingFilters;
import collections.CollectionUtils;
import io.reactivex.internal.functions.Functions;
public final class TaskRunnable implements Action {
    /**
     * Set only by the constructors, to a value from 0 to 29; run() casts target according to this
     * value, so the two fields must stay paired.
     */
    public final int kind;
    /**
     * The object acted on; its runtime class must match kind, or the cast in run() throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 is passed to y(...) in ActionConsumer's timer chain, so the security API
                // started by that chain's subscribe hook is stopped here.
                OrderStatusSecurityLogger this_with = (OrderStatusSecurityLogger) this.target;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                this_with.getSecurityApi().stop();
                return;
            case 1:
                // The target is held as lj.b_2, but run() casts it to tj.d_2.a_2 before calling
                // a(); an emitter of another class fails with ClassCastException.
                lj.b_2 emitter = (lj.b_2) this.target;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((tj.d_2.a_2) emitter).a();
                return;
            case 2:
                Process process = (Process) this.target;
                Regex phoneFormatter = PingHostsCheck.PING_PATTERN;
                Intrinsics.checkNotNullParameter(process, "$process");
                // destroy() ends the child process this instance was built with.
                process.destroy();
                return;
            case 3:
                OrderFilterRepository this$0 = (OrderFilterRepository) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Filters are replaced by an empty list rather than set to null.
                this$0.general.setFilters(CollectionsKt.emptyList());
                return;
            case 4:
                QueueRepository this$02 = (QueueRepository) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null disposable means there is nothing to dispose, and the branch returns
                // without effect.
                nj.b_2 queueDisposable = this$02.getDisposable();
                if (queueDisposable != null) {
                    queueDisposable.b();
                    return;
                }
                return;
            case 5:
                SuggestRepositoryImpl this$03 = (SuggestRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // removeCallbacks drops every queued copy of the timeout runnable before the
                // preferences are cleared, and the post after it queues one fresh copy, so
                // repeated runs of this branch leave at most one copy waiting.
                this$03.getHandler().removeCallbacks(this$03.getRemoveTimeoutRunnable());
                this$03.suggestPrefs.clear();
                this$03.getHandler().post(this$03.getRemoveTimeoutRunnable());
                return;
            case 6:
                Action action = (Action) this.target;
                int routerRequestCode = AnalyticsRouter.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(action, "$action");
                // Forwards to the wrapped action unchanged, so any exception it throws propagates
                // to the caller (a checked one wrapped, as RxJava's Exceptions.propagate does).
                try {
                    action.run();
                } catch (Exception e) {
                    throw io.reactivex.exceptions.Exceptions.propagate(e);
                }
                return;
            case 7:
                LogoutUseCase this$04 = (LogoutUseCase) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.getAccountRepository().clearStoredAccount();
                return;
            case 8:
                RobotPolling robotPolling = (RobotPolling) this.target;
                Intrinsics.checkNotNullParameter(robotPolling, "this$0");
                // Records the stop with reason DISPOSED; nothing in this branch stops the polling
                // itself.
                robotPolling.analytics.track(new RobotAnalyticsEvent.PollingStopped(RobotAnalyticsEvent.PollingStopped.StopReason.DISPOSED));
                return;
            case 9:
                OrderCancelViewModel this$05 = (OrderCancelViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.timerDisposable.b();
                return;
            case 10:
                DeliveryCodeViewModel deliveryCodeViewModel = (DeliveryCodeViewModel) this.target;
                Intrinsics.checkNotNullParameter(deliveryCodeViewModel, "this$0");
                deliveryCodeViewModel.getSubmitEnabled().k(Boolean.FALSE);
                return;
            case 11:
                DashboardViewModel this$06 = (DashboardViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The field is cleared first because the copy below reads
                // this$06.suggestPresentation, so the rebuilt state carries null there while the
                // other six values come from the current state.
                this$06.suggestPresentation = null;
                Object currentState = this$06.stateLiveData.d();
                // Any other state, including null, leaves stateLiveData untouched; only the
                // cleared field changes.
                StatisticsScreenState.StatisticsSuccessState statisticsSuccessState = currentState instanceof StatisticsScreenState.StatisticsSuccessState ? (StatisticsScreenState.StatisticsSuccessState) currentState : null;
                if (statisticsSuccessState != null) {
                    this$06.stateLiveData.k(statisticsSuccessState.copy(statisticsSuccessState.getDriverProfileState(), statisticsSuccessState.getLoyaltyPrograms(), statisticsSuccessState.getGardaVioState(), statisticsSuccessState.getActiveOrdersCount(), statisticsSuccessState.getStatisticState(), this$06.suggestPresentation, statisticsSuccessState.getUnsignedDocumentsCount()));
                    // reportUnreadGoals gets the previous success state together with whatever
                    // stateLiveData.d() returns after the update.
                    this$06.reportUnreadGoals(statisticsSuccessState, this$06.stateLiveData.d());
                    return;
                }
                return;
            case 12:
                FloatingButtonPresenter this$07 = (FloatingButtonPresenter) this.target;
                FloatingButtonState floatingButtonDefaults = FloatingButtonPresenter.defaultState;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.getRouter().openMainActivity();
                return;
            case 13:
                FenteNorHandler this$08 = (FenteNorHandler) this.target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Actions tagged PHOTO_CHECK_ACTION_TAG are cancelled before an Optional holding
                // null is published to photoCheckEvents.
                this$08.actionScheduler.cancelByTag("PHOTO_CHECK_ACTION_TAG");
                this$08.photoCheckEvents.update(new Optional<>(null));
                return;
            case 14:
                RegistrationCameraFragment this$09 = (RegistrationCameraFragment) this.target;
                int cameraRequestCode = RegistrationCameraFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.openInAppCamera();
                return;
            case 15:
                AccountActionDelegate this$010 = (AccountActionDelegate) this.target;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                this$010.getActionScreenRouter().exitApp();
                return;
            case 16:
                ActionLogOutDelegate this$011 = (ActionLogOutDelegate) this.target;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                this$011.getRouter().openLoginFlow();
                return;
            case 17:
                ShowStoriesActionHandler this$012 = (ShowStoriesActionHandler) this.target;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // The tracker is disabled before the OFFLINE robot change is handled, and that
                // change carries LOGOUT_REQUEST as its source.
                this$012.tracker.setEnabled(false);
                this$012.itemHandler.handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.LOGOUT_REQUEST));
                return;
            case 18:
                ReferralCodeViewModel this$013 = (ReferralCodeViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                this$013.isCodeHidden().k(Boolean.FALSE);
                return;
            case 19:
                UploadImageService this$014 = (UploadImageService) this.target;
                UploadImageService.Companion companion = UploadImageService.Companion;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                Intrinsics.stringPlus("images in process size ", Integer.valueOf(this$014.getUploadingIds().size()));
                this$014.stopServiceIfIdle();
                return;
            case 20:
                NavigationStore this$015 = (NavigationStore) this.target;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                this$015.getOperationStatus().setValue(null);
                return;
            case 21:
                SettingsViewModel2 this$016 = (SettingsViewModel2) this.target;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // Kinds 21 and 22 write the same settings-sent event with no parameters; they
                // differ only in reaching the support log through a field or a getter.
                this$016.supportLog.logEvent(R.string.log_send_settings_to_server, null, null);
                return;
            case 22:
                NavigatorSoundSettingsViewModel this$017 = (NavigatorSoundSettingsViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                this$017.getSupportLog().logEvent(R.string.log_send_settings_to_server, null, null);
                return;
            case 23:
                SoftUpdateHandler this$018 = (SoftUpdateHandler) this.target;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                // Replaces the update subject with a new jk.a_2 instance.
                this$018.setUpdateSubject(new jk.a_2<>());
                return;
            case 24:
                WebsocketSyncController this$019 = (WebsocketSyncController) this.target;
                // Unlike the other kinds, this one checks with Objects.requireNonNull, so a null
                // target throws NullPointerException before logging and onStop().
                Objects.requireNonNull(this$019);
                t11.a_2.a.a("Websocket job finished", new Object[0]);
                this$019.onStop();
                return;
            case 25:
                ApplicationInfrastructureInitializerImpl this$020 = (ApplicationInfrastructureInitializerImpl) this.target;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                // Set before any subscription below is created, so errors they raise reach
                // ErrorHandlers.REPORT.
                io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorHandlers.REPORT);
                t11.a_2.a_3 logger = t11.a_2.a;
                // logSink is handed to logger.v before any of the messages logged below, such as
                // the app-start line.
                logger.v(this$020.logSink);
                Context context = this$020.context;
                // DisplayState is created only when its static instance is still null; a later run
                // reuses the existing one.
                if (DisplayState.instance == null) {
                    DisplayState.instance = new DisplayState(context);
                }
                // The observeFooter subscription is kept in analyticsInitializer, and its errors
                // go to Functions.ON_ERROR_MISSING.
                this$020.analyticsInitializer = this$020.localizedTexts.observeFooter().k0(new CallbackDispatcher(this$020), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d);
                this$020.getCrashlytics().setCustomKey("branchName", "%teamcity.build.branch%");
                // One hour converts to 3600 seconds, the value passed to remoteConfig.fetch;
                // success goes to TouchHostRegistrar and failure to a shared listener.
                long toSeconds = TimeUnit.HOURS.toSeconds(1L);
                this$020.remoteConfig.fetch(toSeconds).addOnSuccessListener(new TouchHostRegistrar(this$020)).addOnFailureListener(androidx.camera.core.r0_2.q);
                // The analytics user id is set from the driver before the screen-open event below
                // is tracked.
                String userId = this$020.driver.getDriverId();
                this$020.getAnalytics().setUserId(userId);
                Tracker.Companion tracker = Tracker.Companion;
                // The Tracker fields are static, so once set here these values apply to every
                // later use of Tracker in the process.
                Tracker.appVersion = "6.46.0.43901";
                Tracker.isDebugBuild = false;
                // localityId falls back to "0" when no id_locality is stored, and the first-open
                // flag below falls back to false.
                Tracker.localityId = ((KeyValueStorage) this$020.driver.preferences).resolve("id_locality", "0");
                this$020.getAnalytics().track(new AnalyticsScreenOpenEvent(this$020.keyValueStorage.getBoolean("app_first_open", false), 2));
                GeneralHolder generalHolder = this$020.sessionHeartBeat;
                Objects.requireNonNull(generalHolder);
                DispatchRunnable dispatchRunnable = new DispatchRunnable(generalHolder);
                // Session heartbeat: DispatchRunnable wraps the heartbeat holder, the chain is
                // built with a 15-second argument, errors are mapped through
                // ErrorLogConsumer.SESSION_HEARTBEAT_ERROR, retries follow createBackoffRetry, and
                // y() starts it.
                lj.g_2 sessionTicks = new tj.e_2(dispatchRunnable).l(15L, TimeUnit.SECONDS).E().l(Long.MAX_VALUE);
                lj.a_2 sessionMarker = new tj.l_2<>(sessionTicks).p(ErrorLogConsumer.SESSION_HEARTBEAT_ERROR);
                oj.i_2 sessionRetry = RetryPoliciesKt.createBackoffRetry();
                lj.g_2 retriedTicks = sessionMarker.E().n(sessionRetry);
                new tj.l_2<>(retriedTicks).y();
                logger.i("App start (version name is [6.46.0.43901], version code is [43901])");
                LogParams appStartParams = new LogParams();
                appStartParams.putString("app_version_name", "6.46.0.43901");
                appStartParams.putString("app_version_code", "43901");
                appStartParams.putString("os_version", Build.VERSION.RELEASE);
                // Reads session_alive_time_marker from the heartbeat holder's storage; 0 comes
                // back when no marker is stored.
                appStartParams.putLong("previous_session_end_time", ((KeyValueStorage) this$020.sessionHeartBeat.getGeneral().keyValueStorage).getLong("session_alive_time_marker", 0L));
                appStartParams.putBoolean("is_emulator", OrderFilterHelper.isEmulator());
                appStartParams.putBoolean("rooted_device", OrderFilterHelper.isRooted());
                LogParams preferenceParams = new LogParams();
                preferenceParams.putString("navigator_app", this$020.settings.getNavigatorApp());
                // The day/night mode is stored as its enum constant's name.
                preferenceParams.putString("daynight_mode", this$020.settings.getDayNightMode().name());
                preferenceParams.putBoolean("notification_sound", this$020.settings.isNotificationSoundEnabled());
                preferenceParams.putBoolean("notification_vibration", this$020.settings.isNotificationVibrationEnabled());
                preferenceParams.putBoolean("notification_flash", this$020.settings.isNotificationFlashEnabled());
                // Preference values are nested under app_preference_, and memory figures under
                // memory_info_ and runtime_memory_, all inside the same app-start record.
                appStartParams.putMap("app_preference_", preferenceParams);
                ActivityManager activityManager = ColorResources.getActivityManager(this$020.context);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                // getMemoryInfo fills the fresh MemoryInfo object in place before it is converted
                // to a map.
                activityManager.getMemoryInfo(memoryInfo);
                appStartParams.putMap("memory_info_", ActionLogger.memoryInfoToMap(memoryInfo));
                Runtime runtime = Runtime.getRuntime();
                Intrinsics.checkNotNullExpressionValue(runtime, "runtime");
                appStartParams.putMap("runtime_memory_", ActionLogger.storageInfoToMap(RouteUtils.INSTANCE.memoryInfo(runtime)));
                // The app-start record is logged before the upload worker, the startup tasks and
                // the receivers are started.
                ActionLogger.logAppContextResource(R.string.log_app_start, appStartParams);
                this$020.uploadSydeZaWorkerScheduler.start();
                // Errors from loading the startup tasks go to ErrorReporter.logError.
                this$020.startupTasks.load().x(qj.a_2.d, ErrorReporter.logError);
                Context context2 = this$020.context;
                // Registers the bundled time zone rules once
                if (!gi.a_2.a.getAndSet(true)) {
                    // Only the first run gets here, because getAndSet(true) returns the earlier
                    // flag; the rules are read from the bundled resource path given.
                    gi.b_2 zoneRulesInitializer = new gi.b_2(context2, "org/threeten/bp/TZDB.dat");
                    // Registration throws IllegalStateException when tq.f_2.a is already true or
                    // tq.f_2.b already holds an initializer, which stops the rest of startup.
                    if (tq.f_2.a.get()) {
                        throw new IllegalStateException("Already initialized");
                    }
                    if (!tq.f_2.b.compareAndSet(null, zoneRulesInitializer)) {
                        throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
                    }
                }
                Snapshot snapshot = this$020.powerReceivers;
                BatteryLevelReceiver batteryLevelReceiver = (BatteryLevelReceiver) snapshot.first;
                Objects.requireNonNull(batteryLevelReceiver);
                IntentFilter batteryFilter = new IntentFilter();
                batteryFilter.addAction("android.intent.action.BATTERY_LOW");
                batteryFilter.addAction("android.intent.action.BATTERY_OKAY");
                batteryFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
                // The receiver is registered on its own context for the low, okay and shutdown
                // broadcasts.
                batteryLevelReceiver.context.registerReceiver(batteryLevelReceiver, batteryFilter);
                IntentFilter batteryChangedFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // With a null receiver this only returns the sticky BATTERY_CHANGED intent; when
                // that is null, no battery event is logged.
                Intent batteryStatus = batteryLevelReceiver.context.registerReceiver(null, batteryChangedFilter);
                if (batteryStatus != null) {
                    boolean isCharging = CollectionUtils.isOneOf(batteryStatus.getIntExtra("status", -1), new Integer[]{2, 5});
                    // The level is scaled before the float division: level 45 with scale 100 gives
                    // 4500 / 100 = 45.0, logged as "45.0".
                    float batteryPercent = (float) (batteryStatus.getIntExtra("level", -1) * 100) / batteryStatus.getIntExtra("scale", -1);
                    EventSink eventSink = batteryLevelReceiver.eventSink;
                    LogParams batteryParams = new LogParams();
                    batteryParams.putString("batteryPercent", String.valueOf(batteryPercent));
                    batteryParams.putBoolean("isCharging", isCharging);
                    eventSink.logEvent(R.string.log_app_start_battery_level, batteryParams, null);
                }
                PowerSavedModeChangedReceiver powerSavedModeChangedReceiver = (PowerSavedModeChangedReceiver) snapshot.second;
                // The current power-save state is logged, with the argument true, before the
                // receiver is registered for later changes.
                powerSavedModeChangedReceiver.logPowerSaveModeChanged(true);
                powerSavedModeChangedReceiver.getContext().registerReceiver(powerSavedModeChangedReceiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
                DeviceIdleModeChangedReceiver deviceIdleModeChangedReceiver = (DeviceIdleModeChangedReceiver) snapshot.third;
                Objects.requireNonNull(deviceIdleModeChangedReceiver);
                // Device-idle logging and registration, like the paging-state stream below, only
                // happen from API level 23.
                if (Build.VERSION.SDK_INT >= 23) {
                    deviceIdleModeChangedReceiver.logIdleModeChanged(true);
                    deviceIdleModeChangedReceiver.getContext().registerReceiver(deviceIdleModeChangedReceiver, new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"));
                }
                PagingStateHolder pagingStateHolder = (PagingStateHolder) snapshot.fourth;
                Objects.requireNonNull(pagingStateHolder);
                if (Build.VERSION.SDK_INT >= 23) {
                    lj.o_2 stateChanges = ((UiStateStore) pagingStateHolder.getPrepend()).getStateFlow().m0(((SchedulerProvider) pagingStateHolder.getSource()).newThread());
                    // Only states passing PagingFilters.nonZeroVelocity are consumed, and errors
                    // go to ErrorHandlers.LOG.
                    lj.o_2 loggedStates = new v_2<>(stateChanges, PagingFilters.nonZeroVelocity).z(new PagingStateConsumer(pagingStateHolder), qj.a_2.d, qj.a_2.c, qj.a_2.c).z(qj.a_2.d, ErrorHandlers.LOG, qj.a_2.c, qj.a_2.c);
                    oj.i_2 stateRetry = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    // j0() starts the retried stream; its subscription is not stored in any field
                    // in this branch.
                    new z0_2<>(loggedStates, stateRetry).j0();
                }
                // Background initialization and the startup scheduler run last, after every
                // receiver above is registered.
                this$020.backgroundInitializer.initialize();
                this$020.startupScheduler.schedule();
                return;
            case 26:
                Function0 retryAction = (Function0) this.target;
                Intrinsics.checkNotNullParameter(retryAction, "$retryAction");
                // Runs the stored lambda and ignores its return value.
                retryAction.invoke();
                return;
            case 27:
                GoogleMapFragment googleMapFragment = (GoogleMapFragment) this.target;
                int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(googleMapFragment, "this$0");
                googleMapFragment.updateVisibleLabels();
                return;
            case 28:
                ((RobotStatusPresenter) this.target).updateStatus();
                return;
            default:
                // Covers kind 29, which only the RobotType constructor sets; the type fills the %s
                // placeholder.
                RobotType robotType = (RobotType) this.target;
                t11.a_2.a.a("Robot state changed to %s", robotType);
                return;
        }
    }

    /**
     * Each constructor fixes kind from its parameter type, so overload resolution on the
     * argument's static type picks the branch; for example, new TaskRunnable(robotType) gets kind
     * 29 and reaches run()'s default branch.
     */
    public TaskRunnable(DeliveryCodeViewModel target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskRunnable(OrderStatusSecurityLogger target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(AccountActionDelegate target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskRunnable(ActionLogOutDelegate target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskRunnable(ShowStoriesActionHandler target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskRunnable(ReferralCodeViewModel target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskRunnable(WebsocketSyncController target) {
        this.kind = 24;
        this.target = target;
    }

    public TaskRunnable(OrderFilterRepository target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskRunnable(QueueRepository target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskRunnable(LogoutUseCase target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskRunnable(Process target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskRunnable(DashboardViewModel target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskRunnable(FloatingButtonPresenter target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskRunnable(RobotStatusPresenter target) {
        this.kind = 28;
        this.target = target;
    }

    public TaskRunnable(NavigationStore target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskRunnable(lj.b_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunnable(SettingsViewModel2 target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskRunnable(GoogleMapFragment target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Any TaskRunnable or LogRunnable argument lands on this overload too, since both implement
     * Action, and is wrapped as kind 6.
     */
    public TaskRunnable(Action target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskRunnable(RegistrationCameraFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskRunnable(FenteNorHandler target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskRunnable(RobotPolling target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskRunnable(UploadImageService target) {
        this.kind = 19;
        this.target = target;
    }

    public TaskRunnable(ApplicationInfrastructureInitializerImpl target) {
        this.kind = 25;
        this.target = target;
    }

    public TaskRunnable(RobotType target) {
        this.kind = 29;
        this.target = target;
    }

    public TaskRunnable(OrderCancelViewModel target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * A lambda typed as Function0 lands here as kind 26.
     */
    public TaskRunnable(Function0 target) {
        this.kind = 26;
        this.target = target;
    }

    public TaskRunnable(SuggestRepositoryImpl target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskRunnable(SoftUpdateHandler target) {
        this.kind = 23;
        this.target = target;
    }

    public TaskRunnable(NavigatorSoundSettingsViewModel target) {
        this.kind = 22;
        this.target = target;
    }
}

/*
 * Drives the driver's main screen: it subscribes to many injected sources in onStart and hands
 * their events to DriverEventConsumer and PresenterEventHandler objects, each chosen by a kind
 * number. Every stream handle is kept in its own field and swapped through removeDisposable and
 * addDisposable, so a second onStart replaces a handle instead of adding another. changeRobot
 * first honours the current blockingData. If the robot is offline it sends a token status request;
 * otherwise it runs the change-robot converter. The set-token-status answer is turned back into a
 * SourcedRobot for robotTypeUpdater, and onRobotTypeChanged keeps robotType, the queue updates and
 * the order-filter subscription in step. Logout goes through finishScreen, updateStatus and
 * showTitle.
 */
package app.driver.view;

import android.content.res.Resources;
import android.os.Bundle;

import activeorder.usecase.GetActiveOrderDataSingleUseCase;
import activeorder.GetActiveOrderDataUseCase;
import activeorder.domain.GetActiveOrderObservableUseCase;
import orderflow.OfferReserver;
import app.CompetitorsPackagesSaver;
import app.RobotStatusManager;
import app.actions.ActionRunnable;
import app.analytics3.AnalyticsEvent2;
import analytics4.AppSection;
import analytics4.Tracker;
import app.features.FeatureRegistry;
import api.contract.TokenApi;
import app.banner.ActionBanner;
import app.blocking4.BlockingDataConsumer;
import app.blocking4.BlockingInfoSource;
import app.blocking4.BlockingResetAction;
import app.blocking4.BlockingStateSource;
import app.blocking4.BlockingStateSupplier;
import app.callback.NullPointerReporter;
import robot2.RobotProvider;
import app.contract.Requester;
import app.dispatch3.BooleanActionRunnable;
import app.driver.ObservableUtils;
import app.driver.gateway.CompetitorsPackagesCallable;
import app.driver.gateway.OrderDependencies;
import app.driver.gateway.TokenStatusRepository;
import app.driver.mapping.DispatchingFunction;
import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInfoData;
import app.driver.profile2.DriverInitialData;
import app.errorlog.LogRunnable;
import app.errorlog.TaskRunnable;
import app.features4.FeatureFlags;
import app.fuel.ErrorReporter;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.issues.LogoutDependencies;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.ProgressView2;
import app.model.OrderModel;
import dispatch2.ObserveFilterUseCase;
import app.offer.analytics.StayOnlineSuggestEvent;
import app.prefs.KeyValueStorage;
import app.retry.RetryPoliciesKt;
import app.ride.timer.PausableTask;
import app.ride.timer.TaskScheduler;
import app.selfemployed.dialog.BlockingDialogEvents;
import suggest2.SuggestTitleSource;
import app.tracker.handlers.ErrorLogConsumer;
import app.ui.map.ErrorLogger;
import app.welrazo.BelriNexHandler;

import blocking.BlockingData;

import motivation.BlockingByMotivationUseCase;

import callbacks.PresenterCallback;

import checks.GoOnlineCheck;
import driver.contracts.BooleanSingleSource;
import driver.contracts.BooleanSingleSupplier;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.driver.support.DeviceIdProvider;

import driver.contracts.RequestFactory;
import driver.session.DriverInfoLogger;
import driver.session.DriverSessionManager;
import driver.session.DriverDataCallback;
import driver.session.ResponseManager;
import driver.session.ResponseTransformer;

import driver.session.ResponseHandler;
import infobanner.InfoBannerStore;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

import listeners.ListenerRegistry;

import lj.w_2;

import app.obnevo.BalanceProblemCounter;

import observers.Action;
import observers.Checkable;
import observers.StateProvider;

import orders.model.PriorityMotivationDialogData;
import robot.mode.PriorityMotivationRepository;
import belrinex.BelriNexRepository;

import profile.ProfileRepository;

import profiles.DriverProfilesInteractor;
import app.order.flow.ItemSource;

import driver.session.CallbackDispatcher;

import app.pipeline2.Converter;
import app.pipeline2.ItemsSource;
import app.pipeline2.ItemHandler;
import robot.state.RobotChangeSource;
import robot.state.RobotStateChange;
import robot.state.RobotType2;
import robot.state.SourcedRobot;

import robotrequest.ChangeRobotAction;

import robotstate.RobotStateSource;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfo;
import ru.zennomex.driver.api.data.SetTokenStatusData;
import ru.zennomex.driver.type.ResponseType;
import ru.zennomex.driver.type.RobotType;

import schedulers.SchedulerProvider;

import app.factory2.DriverSettings;

import selfemployed.blocking.BlockingAction;

import app.stories.ObserveStoriesDeeplinkUseCase;

import app.background.DisposableUtils;
import io.reactivex.internal.functions.Functions;
public class RobotStatusPresenter extends BasePresenter<DriverScreenView> implements BlockingScreenView, DriverSessionManager.DriverDataListener {
    /**
     * Passed as the i0 argument to both blocking streams in onStart before BlockingDataMerger
     * combines them; built with false, null and 0L.
     */
    public static final BlockingData DEFAULT_BLOCKING_DATA = new BlockingData(false, null, 0L);

    // Driver profiles are offered again once this much time (12 hours) has passed since the last selection
    private static final long DRIVER_PROFILES_EXPIRY_DURATION_MILLIS = 43200000L;

    /**
     * Tag compared in showMessage, showToast and openUrl. Calls with any other tag do nothing in
     * those three methods.
     */
    public static final String PRIORITY_MOTIVATION_DIALOG = "priority_motivation_dialog";

    /**
     * Non-null only while the robot is in ROBOT_QUEUE. onRobotTypeChanged starts the queue updates
     * when this goes from null to set, and stops them and refreshes the queue when it goes back to
     * null.
     */
    public RobotType queueRobotType;
    public nj.b_2 onlineAlertsDisposable;
    public RobotType robotType;
    /**
     * Cleared by handleSetTokenStatusError.
     */
    public boolean tokenStatusPending;
    /**
     * Written by setProgressVisible and saved by onSaveInstanceState under
     * STATE_NEED_OPEN_ACTIVE_ORDER.
     */
    public boolean needOpenActiveOrder;
    /**
     * Handle of the latest change-robot chain. changeRobot passes the previous handle to b()
     * before it stores and adds the new one.
     */
    public nj.b_2 changeRobotDisposable;
    /**
     * Handed to the view's setRobotEnabled near the end of onStart.
     */
    public boolean robotEnabledOnStart;
    /**
     * Holds the order-filter subscription that subscribeRobotState swaps out each time it runs.
     */
    public nj.b_2 onDialogPrimaryButtonSelected;
    public nj.b_2 notificationDisposable;
    /**
     * A null value counts as unblocked in changeRobot, but showEmptyState logs it and shows
     * nothing. onSaveInstanceState stores it as a Parcelable under blocking_data_arg.
     */
    public BlockingData blockingData;
    public nj.b_2 blockingDataDisposable;
    public nj.b_2 locationDisposable;
    /**
     * The profileRepository subscription from onStart. It is passed to b() and then added again on
     * each start.
     */
    public nj.b_2 ordersDisposable;
    /**
     * The active order data subscription from onStart.
     */
    public nj.b_2 messagesDisposable;
    public nj.b_2 newMessagesDisposable;
    public nj.b_2 bannerDisposable;
    public nj.b_2 driverProfilesDisposable;
    /**
     * The robotTypeObserver items subscription from onStart.
     */
    public nj.b_2 carsDisposable;
    /**
     * The robotStateSource subscription from onStart.
     */
    public nj.b_2 notificationsDisposable;
    public nj.b_2 setTokenStatusDisposable;
    public nj.b_2 actionBannerDisposable;
    /**
     * onStart subscribes it only while this is null, and no code here sets it back to null. After
     * the first start, later starts reuse it and do not subscribe again.
     */
    public nj.b_2 blockingDialogDisposable;
    /**
     * When true, needToShowDriverProfilesOrCars returns true without reading the stored selection
     * timestamp.
     */
    public boolean hasSelectedProfile;
    /**
     * Set by hideProgress and never reset here. Once it is true, onReady returns early and the
     * view is no longer told that the presenter is ready.
     */
    public boolean blockingDialogShown;
    /**
     * Set once the first unblocked update has run the start-up robot check, so it runs at most once.
     */
    public boolean robotStatusChecked;
    /**
     * Set by the main screen before it attaches itself: true when the screen is recreated from a
     * saved state.
     */
    public boolean isStateRestored;
    public nj.b_2 lastRequestDisposable;
    public final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    /**
     * Starts true and is passed to observeOrderFilters by subscribeRobotState. onRobotTypeChanged
     * rewrites it from robotType.isOn() and resubscribes only when the value flips.
     */
    public boolean robotEnabled = true;
    /**
     * Filled in the constructor with one runnable per BlockingAction and read by showBanner. Being
     * an EnumMap, it holds at most one entry per action.
     */
    public final EnumMap<BlockingAction, Runnable> blockingDialogActions = new EnumMap<>(BlockingAction.class);
    /**
     * Needed by the three dialog outcome methods to build StayOnlineSuggestEvent from targetSum
     * and currentSum. When it is null they log an Exception instead.
     */
    public PriorityMotivationDialogData priorityMotivationData = null;
    /**
     * Holds the latest go-online check from showPromotion. It is never added through
     * addDisposable; it is only passed to b() when the next check starts.
     */
    public nj.b_2 robotRequiredDisposable;
    public nj.b_2 cityPickupDisposable;
    public nj.b_2 warningsDisposable;
    public nj.b_2 driverStatusDisposable;
    public nj.b_2 orderModelDisposable;
    public nj.b_2 orderUpdatesDisposable;
    public nj.b_2 robotStateDisposable;
    public final BooleanSingleSource onlineAlertsSource;
    public final BooleanSingleSupplier onlineWarningsSource;
    public final SchedulerProvider schedulers;
    /**
     * getConfig returns it, and needToShowDriverProfilesOrCars reads
     * last_profile_selection_timestamp from its preferences.
     */
    public final DriverSettings profileSelectionStore;
    public final RobotStatusManager robotStatusManager;
    public final DriverSessionManager driverSessionManager;
    public final TokenStatusRepository tokenStatusRepository;
    public final OrderDependencies orderDependencies;
    public final GetActiveOrderDataUseCase getActiveOrderDataUseCase;
    public final Tracker tracker;
    /**
     * Its items feed PresenterEventHandler kind 8 in onStart, kept as carsDisposable.
     */
    public final ItemsSource robotTypeObserver;
    /**
     * Receives the SourcedRobot built from every successful set-token-status answer.
     */
    public final ItemHandler robotTypeUpdater;
    public final ItemSource driverProfilesObserver;
    public final PriorityMotivationRepository priorityMotivationRepository;
    public final app.contract.StateProvider notificationsObserver;
    public final BalanceProblemCounter newMessagesObserver;
    public final Gson gson;
    public final Provider<LogoutDependencies> logoutDependencies;
    public final Converter changeRobotUseCase;
    public final RobotStateSource robotStateSource;
    public final ObserveFilterUseCase observeFilterUseCase;
    public final BlockingDataConsumer blockingDataConsumer;
    public final BlockingStateSupplier blockingStateSupplier;
    public final Requester requester;
    public final DeviceIdProvider deviceIdProvider;
    public final BelriNexRepository belriNexRepository;
    public final RobotProvider infoBannerSource;
    public final BelriNexHandler belriNexHandler;
    public final GetActiveOrderObservableUseCase getActiveOrderObservableUseCase;
    public final BlockingInfoSource blockingInfoSource;
    public final BlockingStateSource blockingStateSource;
    public final ProfileRepository profileRepository;
    public final BlockingResetAction blockingResetAction;
    public final DriverProfilesInteractor driverProfilesInteractor;
    public final TokenApi tokenApi;
    /**
     * In changeRobot, a true check() means no motivation dialog follow-up when switching to a type
     * that is not on.
     */
    public final Checkable robotTypeChecker;
    public final Action robotPermissionChecker;
    public final StateProvider stateSource;
    public final Resources resources;
    /**
     * Supplies the active order single for two uses: the motivation dialog follow-up in
     * changeRobot and the load at the end of onStart.
     */
    public final GetActiveOrderDataSingleUseCase robotRequestRepository;
    public final InfoBannerStore infoBannerStore;
    /**
     * The source of the flags read here: skip-set-token-status, the new priority motivation dialog
     * and robotAutoOff.
     */
    public final FeatureFlags robotSettings;
    public final OfferReserver driverDataLoader;
    public final ObserveStoriesDeeplinkUseCase locationProvider;
    public final SuggestTitleSource locationStream;
    public final GoOnlineCheck goOnlineCheck;
    public final RequestFactory robotEventsRepository;
    /**
     * Reset in the constructor, started in onStart, stopped in onStop and cancelled on either
     * detach call. showBanner also removes a PausableTask from it.
     */
    public final TaskScheduler analytics;
    /**
     * Its stream feeds the once-only blocking dialog subscription in onStart, and detachView()
     * clears it.
     */
    public final BlockingByMotivationUseCase bannerRepository;
    public final BlockingDialogEvents driverStatusSource;
    /**
     * onStart sends its order only while isLoaded() is false.
     */
    public final OrderModel deviceInfoSource;
    /**
     * Holds the app_first_open flag read and written at the end of onStart.
     */
    public final KeyValueStorage preferences;
    /** The app-start robot setting (the feature flags' robotAutoOff). */
    public final FeatureRegistry.FeatureDelegate<Boolean> autoOffSetting;

    /**
     * Stores every dependency except listenerRegistry, which only receives a PresenterCallback. It
     * then resets the task scheduler and fills blockingDialogActions.
     */
    public RobotStatusPresenter(
            SchedulerProvider schedulers,
            DriverSettings profileSelectionStore,
            RobotStatusManager robotStatusManager,
            DriverSessionManager driverSessionManager,
            TokenStatusRepository tokenStatusRepository,
            OrderDependencies orderDependencies,
            GetActiveOrderDataUseCase getActiveOrderDataUseCase,
            Tracker tracker,
            BooleanSingleSource onlineAlertsSource,
            PriorityMotivationRepository priorityMotivationRepository,
            app.contract.StateProvider notificationsObserver,
            BalanceProblemCounter newMessagesObserver,
            Gson gson,
            Provider<LogoutDependencies> logoutDependencies,
            Converter changeRobotUseCase,
            ListenerRegistry listenerRegistry,
            ObserveFilterUseCase observeFilterUseCase,
            BlockingDataConsumer blockingDataConsumer,
            BlockingInfoSource blockingInfoSource,
            Requester requester,
            ItemsSource robotTypeObserver,
            ItemHandler robotTypeUpdater,
            ItemSource driverProfilesObserver,
            RobotStateSource robotStateSource,
            DeviceIdProvider deviceIdProvider,
            BelriNexRepository belriNexRepository,
            RobotProvider infoBannerSource,
            BelriNexHandler belriNexHandler,
            GetActiveOrderObservableUseCase getActiveOrderObservableUseCase,
            BlockingStateSupplier blockingStateSupplier,
            BlockingStateSource blockingStateSource,
            ProfileRepository profileRepository,
            DriverProfilesInteractor driverProfilesInteractor,
            BlockingResetAction blockingResetAction,
            TokenApi tokenApi,
            Checkable robotTypeChecker,
            Action robotPermissionChecker,
            StateProvider stateSource,
            Resources resources,
            GetActiveOrderDataSingleUseCase robotRequestRepository,
            FeatureFlags robotSettings,
            OfferReserver driverDataLoader,
            InfoBannerStore infoBannerStore,
            ObserveStoriesDeeplinkUseCase locationProvider,
            SuggestTitleSource locationStream,
            GoOnlineCheck goOnlineCheck,
            RequestFactory robotEventsRepository,
            BooleanSingleSupplier onlineWarningsSource,
            TaskScheduler analytics,
            BlockingByMotivationUseCase bannerRepository,
            BlockingDialogEvents driverStatusSource,
            OrderModel deviceInfoSource,
            KeyValueStorage preferences
    ) {
        // A CompletableSubject (its once flag and observer list) built and not kept.
        new jk.b_2();
        // The two handles share one initial INSTANCE value instead of null. Because of that,
        // showPromotion can call b() on robotRequiredDisposable on its first run with no null
        // check.
        cityPickupDisposable = robotRequiredDisposable = pj.d_2.INSTANCE;
        // Unlike the handles around it, this one starts null, so the first onStart passes null to
        // removeDisposable.
        warningsDisposable = null;
        driverStatusDisposable = pj.d_2.INSTANCE;
        orderModelDisposable = pj.d_2.INSTANCE;
        robotStateDisposable = pj.d_2.INSTANCE;
        this.onlineAlertsSource = onlineAlertsSource;
        this.onlineWarningsSource = onlineWarningsSource;
        this.schedulers = schedulers;
        this.profileSelectionStore = profileSelectionStore;
        this.robotStatusManager = robotStatusManager;
        this.driverSessionManager = driverSessionManager;
        this.tokenStatusRepository = tokenStatusRepository;
        this.orderDependencies = orderDependencies;
        this.getActiveOrderDataUseCase = getActiveOrderDataUseCase;
        this.tracker = tracker;
        this.robotTypeObserver = robotTypeObserver;
        this.robotTypeUpdater = robotTypeUpdater;
        this.driverProfilesObserver = driverProfilesObserver;
        this.priorityMotivationRepository = priorityMotivationRepository;
        this.notificationsObserver = notificationsObserver;
        this.newMessagesObserver = newMessagesObserver;
        this.gson = gson;
        this.logoutDependencies = logoutDependencies;
        this.changeRobotUseCase = changeRobotUseCase;
        this.robotStateSource = robotStateSource;
        this.observeFilterUseCase = observeFilterUseCase;
        this.blockingDataConsumer = blockingDataConsumer;
        this.blockingStateSupplier = blockingStateSupplier;
        this.requester = requester;
        this.deviceIdProvider = deviceIdProvider;
        this.belriNexRepository = belriNexRepository;
        this.infoBannerSource = infoBannerSource;
        this.belriNexHandler = belriNexHandler;
        this.getActiveOrderObservableUseCase = getActiveOrderObservableUseCase;
        this.blockingInfoSource = blockingInfoSource;
        this.blockingStateSource = blockingStateSource;
        this.profileRepository = profileRepository;
        this.blockingResetAction = blockingResetAction;
        this.driverProfilesInteractor = driverProfilesInteractor;
        this.tokenApi = tokenApi;
        this.robotTypeChecker = robotTypeChecker;
        this.robotPermissionChecker = robotPermissionChecker;
        this.stateSource = stateSource;
        this.resources = resources;
        this.robotRequestRepository = robotRequestRepository;
        this.infoBannerStore = infoBannerStore;
        this.robotSettings = robotSettings;
        // Read once here, so autoOffSetting is always the delegate robotSettings held at
        // construction.
        this.autoOffSetting = robotSettings.robotAutoOffSetting;
        this.driverDataLoader = driverDataLoader;
        this.locationProvider = locationProvider;
        this.locationStream = locationStream;
        // Registration runs mid-constructor, so the callback receives this presenter before
        // goOnlineCheck, analytics and the fields after them are assigned.
        listenerRegistry.register(new PresenterCallback(this));
        this.goOnlineCheck = goOnlineCheck;
        this.robotEventsRepository = robotEventsRepository;
        this.analytics = analytics;
        this.bannerRepository = bannerRepository;
        this.driverStatusSource = driverStatusSource;
        this.deviceInfoSource = deviceInfoSource;
        this.preferences = preferences;
        // Reset once all dependencies are stored and before the dialog actions are built.
        analytics.reset();

        // CLOSE maps to a runnable that does nothing (the dialog closes itself), while the other
        // actions get tasks bound to this presenter. The index passed to ScreenTask and
        // ViewActionTask selects the behaviour.
        blockingDialogActions.put(BlockingAction.CLOSE, () -> { });
        blockingDialogActions.put(BlockingAction.CONTACT_SUPPORT, new ScreenTask(this, 0));
        blockingDialogActions.put(BlockingAction.UPLOAD_DOCUMENTS, new ViewActionTask(this, 0));
        blockingDialogActions.put(BlockingAction.SHOW_ROUTE, new ScreenTask(this, 1));
        blockingDialogActions.put(BlockingAction.PASS_PHOTO_CONTROL, new ViewActionTask(this, 1));
        blockingDialogActions.put(BlockingAction.CHANGE_PARTNER, new ScreenTask(this, 2));
        blockingDialogActions.put(BlockingAction.DOWNLOAD_APP, new ViewActionTask(this, 2));

        // Checks that every BlockingAction value has an entry among the seven put above. A missing
        // one is passed to t11.a_2.a.e as an IllegalStateException rather than thrown, so
        // construction goes on and showBanner later logs a null runnable for that action.
        if (!blockingDialogActions.keySet().containsAll(Arrays.asList(BlockingAction.values()))) {
            final IllegalStateException ise = new IllegalStateException("Add missing blocking dialog result to EnumMap");
            t11.a_2.a.e(ise);
        }
    }

    /**
     * Asks to turn the robot on with a ToGreen request carrying the given source, but only through
     * goOnlineCheck. The check's result goes to ChangeRobotAction holding that request, and its
     * failure to PresenterEventHandler kind 5.
     */
    @Override
    public void showPromotion(RobotChangeSource reason) {
        t11.a_2.a.i(":: onRobotRequiredSelected", new Object[0]);
        final RobotStateChange.ToGreen request = new RobotStateChange.ToGreen(reason);
        // The previous check's handle is passed to b() first, so only the newest request is held
        // in the field.
        robotRequiredDisposable.b();
        robotRequiredDisposable = goOnlineCheck.check()
                .A(new ChangeRobotAction(this, request), new PresenterEventHandler(this, 5));
    }

    /** The stored session settings, read by the view as its config (isSyncEnabled). */
    public DriverSettings getConfig() {
        return profileSelectionStore;
    }

    /** The session manager is the sync the view starts (load, then the initial data refresh). */
    public DriverSessionManager getSyncInteractor() {
        return driverSessionManager;
    }

    /**
     * Sends the action banner request on the io scheduler. The old banner handle is removed before
     * the new one is added, so back-to-back banners leave one handle in the field.
     */
    @Override
    public void showDialog(ActionBanner banner) {
        removeDisposable(actionBannerDisposable);
        addDisposable(actionBannerDisposable = lj.a_2.of(requester.request(banner))
                .C(schedulers.io())
                .A(
                        LogRunnable.torraTecUpdated,
                        ErrorReporter.BANNER_ERROR_HANDLER
                ));
    }

    /**
     * Forwards the blocking data unchanged to blockingDataConsumer; blockingData itself is not
     * assigned here.
     */
    @Override
    public void showBlockingData(BlockingData blockingData) {
        blockingDataConsumer.invoke(blockingData);
    }

    // BlockingScreenView's showMessage, showToast and openUrl carry the priority dialog's primary,
    // secondary and dismiss outcomes (DialogCallbackAdapter).
    @Override
    public void showMessage(String dialogTag) {
        if (PRIORITY_MOTIVATION_DIALOG.equals(dialogTag)) {
            if (priorityMotivationData != null) {
                final StayOnlineSuggestEvent screen = new StayOnlineSuggestEvent(
                        priorityMotivationData.targetSum,
                        priorityMotivationData.currentSum,
                        StayOnlineSuggestEvent.ReactionType.STAY
                );
                tracker.dispatchScreen(screen);
                ActionLogger.logUser(R.string.priority_motivation_dialog_primary_button_selected);
                // Staying online reuses showPromotion with MENU as the change source, after the
                // STAY event has been tracked and the user action logged.
                showPromotion(RobotChangeSource.MENU);
            } else {
                final Exception e = new Exception("PriorityMotivationDialog.onDialogPrimaryButtonSelected() data is null.");
                t11.a_2.a.e(e);
            }
        }
    }

    /**
     * Runs the runnable stored for the dialog's outcome in blockingDialogActions. A null view or
     * an action with no entry is logged as a NullPointerException and nothing runs.
     */
    @Override
    public void showBanner(BlockingAction action) {
        final t11.a_2.a_3 logger = t11.a_2.a;
        logger.i("BlockingDialogFinishResult: %s", action);
        // Runs before the view check, so the scheduler task is removed even when the view is gone.
        analytics.removeTask(new PausableTask());

        if (view == null) {
            logger.e(new NullPointerException("View is null"));
            return;
        }

        Runnable runnable = blockingDialogActions.get(action);
        if (runnable == null) {
            logger.e(new NullPointerException("runnable is null"));
            return;
        }

        runnable.run();
    }

    /**
     * Records that the blocking dialog is shown; from then on, onReady skips onPresenterReady.
     */
    @Override
    public void hideProgress() {
        blockingDialogShown = true;
    }

    /**
     * Stores the flag so onSaveInstanceState can save it.
     */
    @Override
    public void setProgressVisible(boolean needOpenActiveOrder) {
        t11.a_2.a.a("needOpenActiveOrder: %b", needOpenActiveOrder);
        this.needOpenActiveOrder = needOpenActiveOrder;
    }

    @Override
    public void finishScreen() {
        // The provider is resolved on each call. The auth gateway's session logout is chained with
        // the driver logout use case, and the logout-complete action (app.task.TaskRunnable kind 1,
        // onLoggedOut) runs only after both succeed.
        final LogoutDependencies logoutDependencies = this.logoutDependencies.get();
        lj.a_2 complete = logoutDependencies.getAuthGateway()
                .getSession()
                .f(logoutDependencies.getFinishLogoutUseCase().getProgress());
        addDisposable(complete
                .A(new app.task.TaskRunnable(this), new PresenterEventHandler(this, 1)));
    }

    /**
     * After the session logout of an expired key (showTitle): the driver's local session is ended by
     * the finish-logout use case, then onLoggedOut runs, as after finishScreen.
     */
    public final void updateStatus() {
        addDisposable(logoutDependencies.get().getFinishLogoutUseCase().getProgress()
                .A(new app.task.TaskRunnable(this), new PresenterEventHandler(this, 1)));
    }

    /**
     * The logout completed. The way to the login screen is opened app-wide by the logout's
     * token-expired result (LogoutUseCase), so the presenter only drops its streams.
     */
    public final void onLoggedOut() {
        clearDisposable();
    }

    /**
     * Maps the request to a RobotType and then takes the first path that applies. A blocked driver
     * sees the blocking screen. An offline robot asked for anything but ROBOT_OFF goes through
     * setTokenStatus. Otherwise the change-robot use case runs, but only when the type differs
     * from robotStatusManager's current one, so asking for the active type does nothing.
     */
    public final void changeRobot(RobotStateChange changeRobotRequest) {
        wk.j_2.e(changeRobotRequest, "changeRobotRequest");
        RobotType robotType;
        // ToGreen maps to ROBOT_REQUIRED and ToBelriNex to ROBOT_QUEUE. A request of a subclass
        // not listed here throws NoWhenBranchMatchedException.
        if (changeRobotRequest instanceof RobotStateChange.ToDestination) {
            robotType = RobotType.ROBOT_DESTINATION;
        } else if (changeRobotRequest instanceof RobotStateChange.ToGreen) {
            robotType = RobotType.ROBOT_REQUIRED;
        } else if (changeRobotRequest instanceof RobotStateChange.ToHome) {
            robotType = RobotType.ROBOT_HOME;
        } else if (changeRobotRequest instanceof RobotStateChange.ToBelriNex) {
            robotType = RobotType.ROBOT_QUEUE;
        } else if (changeRobotRequest instanceof RobotStateChange.ToRed) {
            robotType = RobotType.ROBOT_OFF;
        } else if (changeRobotRequest instanceof RobotStateChange.ToQuavaTec) {
            robotType = RobotType.ROBOT_HOT_ORDERS;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // A null blockingData counts as unblocked, so changes go ahead before any blocking state
        // has arrived. While blocked, every request, including ToRed, only shows the screen.
        final BlockingData blockingDataLogIfNull = this.blockingData;
        if (blockingDataLogIfNull != null && blockingDataLogIfNull.isBlocked()) {
            final DriverScreenView view = this.view;
            if (view == null) {
                final NullPointerException npe = new NullPointerException("View is null");
                t11.a_2.a.e(npe);
                return;
            } else {
                view.showBlockingScreen(blockingDataLogIfNull);
                return;
            }
        }

        // For example, with the robot offline, a ToGreen request gives ROBOT_REQUIRED, which is
        // not ROBOT_OFF, so this branch sends a token status instead of running the converter. A
        // ToRed request while offline skips this branch and falls through to the type comparison.
        if (robotStatusManager.isRobotOffline() && robotType != RobotType.ROBOT_OFF) {
            final DriverScreenView view = this.view;
            if (view == null)
                return;
            if (robotType == null)
                return;

            final ActiveOrderData driverStatus = driverSessionManager.getDriverStatus();
            // Only a driver whose status is ActiveOrderData.DRIVER gets the request. Any other
            // status, like a null view above, returns without a message.
            if (driverStatus != ActiveOrderData.DRIVER)
                return;
            // The switch is set before the request is made. handleSetTokenStatusResponse and
            // handleSetTokenStatusError both set it back to false.
            view.setOnlineSwitch(true);
            // The requested type's autogetValue is the second argument of setTokenStatus, with 1
            // as the first.
            final Integer autogetValue = robotType.autogetValue;
            final AppSection source = AppSection.TOOLBAR;
            removeDisposable(setTokenStatusDisposable);
            nj.b_2 tokenStatusDisposable;
            // With the skip flag on, no request is made. The stored handle becomes the INSTANCE
            // value, and the switch stays as set above.
            if ((Boolean) robotSettings.getSkipSetTokenStatusEnabled().value) {
                tokenStatusDisposable = pj.d_2.INSTANCE;
            } else {
                tokenStatusDisposable = tokenStatusRepository.setTokenStatus(1, autogetValue)
                        .r(schedulers.main())
                        .l(responseManager.createMapper(ResponseType.SET_TOKEN_STATUS))
                        .x(new TokenStatusHandler(this, source, 0), new TokenStatusHandler(this, source, 1));
            }
            setTokenStatusDisposable = tokenStatusDisposable;
            addDisposable(tokenStatusDisposable);
            return;
        }

        // Compared with robotStatusManager's state rather than this.robotType. A type the manager
        // already holds is not sent again, even if onRobotTypeChanged has not yet reported it.
        if (robotStatusManager.robotState.robotType != robotType) {
            final RobotType finalRobotType = robotType;
            // Only tested for null below. It stays null until onRobotTypeChanged has run once, and
            // while it is null no motivation dialog is requested.
            final RobotType previousRobotType = this.robotType;
            if (changeRobotDisposable != null)
                changeRobotDisposable.b();
            // A BooleanActionRunnable with true is the first step. The converter's work for this
            // request follows on io and then main, and a BooleanActionRunnable with false is
            // attached at the end through n.
            final lj.a_2 finalStart = new tj.e_2(new BooleanActionRunnable(this, true));
            final lj.a_2 finalCompletable =
                    finalStart
                            .w(schedulers.io())
                            .f(changeRobotUseCase.convert(changeRobotRequest))
                            .w(schedulers.main())
                            .n(new BooleanActionRunnable(this, false));
            final lj.a_2 finalRobotRequestCompletable;

            // For example, a ToRed request gives ROBOT_OFF. If that type is not isOn(), the
            // new-dialog flag is on, a previous type is known and check() is false, the active
            // order single goes through DispatchingFunction. In every other case the follow-up is
            // tj.i_2.a.
            if (finalRobotType.isOn()) {
                finalRobotRequestCompletable = tj.i_2.a;
            } else {
                // The motivation dialog is only requested when leaving an active robot type it has not been shown for
                finalRobotRequestCompletable = ((Boolean) robotSettings.getNewPriorityMotivationDialog().value).booleanValue()
                        ? previousRobotType != null && !robotTypeChecker.check()
                                ? lj.w_2.of(robotRequestRepository.getActiveOrderSingle()).m(new DispatchingFunction(this))
                                : tj.i_2.a
                        : tj.i_2.a;
            }

            // The follow-up is chained after the change. TaskRunnable receives the new type and
            // DriverEventConsumer kind 10 the failure. The handle is both stored and added; the
            // stored copy is the one the next changeRobot passes to b().
            addDisposable(changeRobotDisposable =
                    finalCompletable
                            .f(finalRobotRequestCompletable)
                            .A(
                                    new TaskRunnable(finalRobotType),
                                    new DriverEventConsumer(this, 10)
                            ));
        }
    }

    /**
     * Cancels the task scheduler after the base detach.
     */
    @Override
    public void detachView(final DriverScreenView view) {
        super.detachView(view);
        analytics.cancel();
    }

    /**
     * Called from onStart after the warnings subscription and before the driver status and device
     * info steps. A null view is logged rather than notified.
     */
    public final void onReady() {
        if (blockingDialogShown)
            return;

        if (view == null) {
            final NullPointerException npe = new NullPointerException("view is null");
            t11.a_2.a.e(npe);
            return;
        }
        view.onPresenterReady();
    }

    /**
     * Does the same work as detachView(DriverScreenView): base detach, then cancelling the task
     * scheduler.
     */
    public void detachPresenterView(DriverScreenView view) {
        super.detachView(view);
        analytics.cancel();
    }

    /**
     * Only a regained connection matters. The initial data is then requested only if the session
     * manager has none, so an existing copy is not reloaded.
     */
    @Override
    public void setButtonEnabled(boolean isConnected) {
        if (!isConnected)
            return;

        final DriverInitialData driverInitialData = driverSessionManager.getDriverInitialData();
        if (driverInitialData == null) {
            driverSessionManager.refreshDriverInitialData(false);
        }
    }

    /**
     * Asks the view to refresh; a null view is logged as a NullPointerException.
     */
    public final void notifyViewRefresh() {
        final DriverScreenView view = this.view;
        if (view == null) {
            final NullPointerException npe = new NullPointerException("view is null");
            t11.a_2.a.e(npe);
            return;
        }
        view.refresh();
    }

    /**
     * Reloads driver profiles through the session manager's API, schedulers and disposables, but
     * only while its pendingInfoList holds items. With a null or empty list nothing is requested.
     */
    public final void fetchDriverProfiles() {
        final DriverSessionManager sessionManager = driverSessionManager;
        // The profiles reload is added to the session manager's own disposables, not this
        // presenter's, so removing this presenter does not cancel it. The profiles come from the
        // driver API; the session manager's callback (kind 3) hands them on, kind 4 logs an error.
        if (!app.driver.support.ListUtils.isNullOrEmpty(sessionManager.pendingInfoList)) {
            sessionManager.disposables.c(lj.w_2.of(sessionManager.driverInitialDataApi.getDriverProfiles())
                    .z(sessionManager.schedulers.io())
                    .r(sessionManager.schedulers.main())
                    .x(
                            new DriverDataCallback(sessionManager, 3),
                            new DriverDataCallback(sessionManager, 4)
                    ));
        }
    }

    /**
     * Tracks a LEAVE reaction and logs the secondary button. Unlike showMessage, it does not
     * request any robot change.
     */
    @Override
    public void showToast(String dialogTag) {
        if (PRIORITY_MOTIVATION_DIALOG.equals(dialogTag)) {
            if (priorityMotivationData != null) {
                final StayOnlineSuggestEvent screen = new StayOnlineSuggestEvent(
                        priorityMotivationData.targetSum,
                        priorityMotivationData.currentSum,
                        StayOnlineSuggestEvent.ReactionType.LEAVE
                );
                tracker.dispatchScreen(screen);
                ActionLogger.logUser(R.string.priority_motivation_dialog_secondary_button_selected);
            } else {
                final Exception e = new Exception("PriorityMotivationDialog.onDialogSecondaryButtonSelected() data is null.");
                t11.a_2.a.e(e);
            }
        }
    }

    /**
     * Tracks a DISMISS reaction when the dialog closes without a button choice; the robot is left
     * as it is.
     */
    @Override
    public void openUrl(String dialogTag) {
        if (PRIORITY_MOTIVATION_DIALOG.equals(dialogTag)) {
            if (priorityMotivationData != null) {
                final StayOnlineSuggestEvent screen = new StayOnlineSuggestEvent(
                        priorityMotivationData.targetSum,
                        priorityMotivationData.currentSum,
                        StayOnlineSuggestEvent.ReactionType.DISMISS
                );
                tracker.dispatchScreen(screen);
                ActionLogger.logUser(R.string.priority_motivation_dialog_dismiss_without_selection);
            } else {
                final Exception e = new Exception("PriorityMotivationDialog.onDialogDismissedWithoutButtonSelection() data is null.");
                t11.a_2.a.e(e);
            }
        }
    }

    /**
     * Applies a robot type update. It stores and shows the mapped RobotType, starts or stops queue
     * updates while a view is attached, and resubscribes the order filters when on or off changes.
     */
    public final void onRobotTypeChanged(final SourcedRobot robot) {
        final RobotType robotType;
        // Each of the eight listed RobotType2 cases maps to the RobotType of the same meaning;
        // PORT_QUEUE becomes ROBOT_QUEUE. This is the reverse of the mapping in
        // handleSetTokenStatusResponse.
        switch (robot.robotType) {
            case REQUIRED:
                robotType = RobotType.ROBOT_REQUIRED;
                break;
            case OFF:
                robotType = RobotType.ROBOT_OFF;
                break;
            case OFFLINE:
                robotType = RobotType.ROBOT_OFFLINE;
                break;
            case PORT_QUEUE:
                robotType = RobotType.ROBOT_QUEUE;
                break;
            case HOME:
                robotType = RobotType.ROBOT_HOME;
                break;
            case ALMOST_FINISHING:
                robotType = RobotType.ROBOT_ALMOST_FINISHING;
                break;
            case DESTINATION:
                robotType = RobotType.ROBOT_DESTINATION;
                break;
            case HOT_ORDERS:
                robotType = RobotType.ROBOT_HOT_ORDERS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Stored even without a view, so a later changeRobot sees the type as its previous one.
        this.robotType = robotType;
        final DriverScreenView view = this.view;

        if (view != null)
            view.setRobotType(robotType);

        t11.a_2.a.a(":: robotType : %s, appData.isOffline : %s", robotType, robotStatusManager.isRobotOffline());

        // Queue tracking runs only with a view attached. An update that arrives with no view
        // leaves queueRobotType as it was, and the updates keep their last started or stopped
        // state.
        if (this.view != null) {
            if (robotType == RobotType.ROBOT_QUEUE) {
                // Updates start only on entering the queue. A repeated ROBOT_QUEUE update finds
                // queueRobotType set and does not start them again.
                if (queueRobotType == null) {
                    belriNexHandler.startBelriNexUpdates();
                }
                queueRobotType = robotType;
            } else {
                // Leaving the queue stops the updates and refreshes the queue repository once. Its
                // result goes to PresenterEventHandler kind 13 and failures to PORT_QUEUE_ERROR.
                if (queueRobotType != null) {
                    queueRobotType = null;
                    belriNexHandler.stopBelriNexUpdates();
                    addDisposable(belriNexRepository.refresh()
                            .D()
                            .k(schedulers.computation())
                            .h(schedulers.main())
                            .i(
                                    new PresenterEventHandler(this, 13),
                                    ErrorLogConsumer.PORT_QUEUE_ERROR,
                                    qj.a_2.c
                            ));
                }
            }
        }

        // For example, with robotEnabled true, an update whose type is not isOn() sets it to false
        // and subscribeRobotState resubscribes the filters with false. A second such update
        // changes nothing and does not resubscribe.
        final boolean robotEnabled = robotType.isOn();
        if (this.robotEnabled != robotEnabled) {
            this.robotEnabled = robotEnabled;
            subscribeRobotState();
        }
    }

    /**
     * Shows the blocking screen for the current blockingData. A null view or null data is logged
     * as a NullPointerException and nothing is shown.
     */
    @Override
    public void showEmptyState() {
        DriverScreenView v = view;

        if (v == null) {
            final NullPointerException npe = new NullPointerException("view is null");
            t11.a_2.a.e(npe);
            return;
        }
        BlockingData data = blockingData;
        if (data == null) {
            final NullPointerException npe = new NullPointerException("Blocking dialog requested while blocking data is null");
            t11.a_2.a.e(npe);
            return;
        }

        v.showBlockingScreen(data);
    }

    public final void handleSetTokenStatusResponse(SetTokenStatusData data, AppSection source) {
        // Success needs both a passing handleErrorResponse and getSuccess() equal to 1. Anything else is
        // reported through the error path with the server's error message.
        if (responseManager.handleErrorResponse(data, new CallbackDispatcher(responseManager)) && data.getSuccess() == 1) {
            final DriverScreenView view = this.view;
            if (view != null)
                view.setOnlineSwitch(false);
            final t11.a_2.a_3 logger = t11.a_2.a;
            logger.i(":: setTokenStatusData : %s", data);

            // The type in the answer, not the one requested, is what goes on to robotTypeUpdater.
            // The robot follows whatever mode the server reports.
            final RobotType robotType = data.getRobotType();
            logger.i("Receive robot type [%s] over setTokenStatus", robotType.name());
            final RobotType2 sourcedType;
            // Reverse of onRobotTypeChanged's mapping, so sending the result through
            // robotTypeUpdater yields the same RobotType again; ROBOT_QUEUE becomes PORT_QUEUE.
            switch (robotType) {
                case ROBOT_REQUIRED:
                    sourcedType = RobotType2.REQUIRED;
                    break;
                case ROBOT_OFF:
                    sourcedType = RobotType2.OFF;
                    break;
                case ROBOT_OFFLINE:
                    sourcedType = RobotType2.OFFLINE;
                    break;
                case ROBOT_QUEUE:
                    sourcedType = RobotType2.PORT_QUEUE;
                    break;
                case ROBOT_HOME:
                    sourcedType = RobotType2.HOME;
                    break;
                case ROBOT_ALMOST_FINISHING:
                    sourcedType = RobotType2.ALMOST_FINISHING;
                    break;
                case ROBOT_DESTINATION:
                    sourcedType = RobotType2.DESTINATION;
                    break;
                case ROBOT_HOT_ORDERS:
                    sourcedType = RobotType2.HOT_ORDERS;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // SET_TOKEN_STATUS_REQUEST records that this change came from the token status answer.
            robotTypeUpdater.handle(new SourcedRobot(sourcedType, RobotChangeSource.SET_TOKEN_STATUS_REQUEST));

            // Only requests started from MENU_ASSIGNED_ORDERS open the assigned orders.
            // changeRobot always passes TOOLBAR, so its requests never open them.
            if (source == AppSection.MENU_ASSIGNED_ORDERS && this.view != null) {
                this.view.openAssignedOrders();
            }
        } else {
            String errorMessage = data.getErrorMessage();
            // The server's error message, which may be null, is wrapped in an Exception and passed
            // with true, which the log prints as successError.
            handleSetTokenStatusError(new Exception(errorMessage), true, source);
        }
    }

    /**
     * Wraps and logs the error with the flag and the source. With a view attached it turns the
     * switch off and calls showLoading. tokenStatusPending is cleared even when the view is gone.
     */
    public final void handleSetTokenStatusError(
            Throwable error,
            boolean unknownError,
            AppSection source
    ) {
        final Exception exc = new Exception(error);
        t11.a_2.a.f(exc, "SetTokenStatus error, successError: [%b], TokenStatusUpdateSource: [%s]", unknownError, source);
        final DriverScreenView view = this.view;
        if (view != null) {
            view.setOnlineSwitch(false);
            view.showLoading();
        }
        tokenStatusPending = false;
    }

    /**
     * blockingData may be null here and is stored as such. Both keys are written on every save.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putParcelable("blocking_data_arg", blockingData);
        state.putBoolean("STATE_NEED_OPEN_ACTIVE_ORDER", needOpenActiveOrder);
    }

    /**
     * Checks the device id and then joins the session listeners. It subscribes every stream, each
     * by removing or passing the old handle to b() before storing the new one. It ends with
     * onReady, driver status, device info, the active order load and the first-open event.
     */
    @Override
    public void onStart() {
        final t11.a_2.a_3 logger = t11.a_2.a;
        logger.i("onStart", new Object[0]);

        final DeviceIdProvider deviceIdProvider = this.deviceIdProvider;
        // An incorrect device id ends the session through finishScreen. onStart returns before
        // analytics start, listener registration or any subscription, so onStop then removes a
        // listener that was never added.
        if (deviceIdProvider.isInvalidId(driverSessionManager.getDeviceId())) {
            final String driverId = driverSessionManager.getDeviceId();
            final String message = String.format(Locale.ROOT, "Incorrect deviceId: %s", driverId);
            logger.r(new IllegalStateException(message));
            final LogParams logParams = new LogParams();
            logParams.put("deviceId", driverId);
            ActionLogger.logServerContext(R.string.incorrect_device_id, logParams);
            finishScreen();
            return;
        }

        analytics.start();
        driverSessionManager.listeners.listeners.add(this);
        // Data already loaded is checked for a required action right away (only with a view).
        // Missing data is requested instead, with no check on this start.
        DriverInitialData driverInitialData = driverSessionManager.getDriverInitialData();
        if (driverInitialData != null) {
            if (this.view != null) {
                if (ResponseManager.isActionRequired(driverInitialData)) {
                    view.showDriverInitialDataWarning();
                }
            }
        } else {
            driverSessionManager.refreshDriverInitialData(false);
        }

        // The active order data stream goes to DriverEventConsumer kind 4, and its errors are
        // passed to MESSAGES_ERROR.
        removeDisposable(messagesDisposable);
        addDisposable(
                messagesDisposable = ObservableUtils.subscribeOnDefault(
                        getActiveOrderDataUseCase.invoke()
                                .m0(schedulers.io())
                                .W(schedulers.main())
                                .z(
                                        new DriverEventConsumer(this, 4),
                                        qj.a_2.d,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                                .z(
                                        qj.a_2.d,
                                        ErrorLogConsumer.MESSAGES_ERROR,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                )
        );

        // The balance problem count stream uses defaultRetry after its errors go to
        // NEW_MESSAGES_ERROR, and its values reach DriverEventConsumer kind 3.
        logger.i("startReceiveNewMessages");
        removeDisposable(newMessagesDisposable);
        addDisposable(
                newMessagesDisposable = newMessagesObserver.getBalanceProblemCount()
                .m0(schedulers.io())
                .W(schedulers.main())
                .z(
                        qj.a_2.d,
                        ErrorLogConsumer.NEW_MESSAGES_ERROR,
                        qj.a_2.c,
                        qj.a_2.c
                )
                .d0(RetryPoliciesKt.defaultRetry())
                .k0(
                        new DriverEventConsumer(this, 3),
                        Functions.ON_ERROR_MISSING,
                        qj.a_2.c,
                        qj.a_2.d
                ));
        // The info banner robots go to PresenterEventHandler kind 6, and their failures to
        // DriverEventConsumer kind 5 rather than to an error logger constant.
        removeDisposable(bannerDisposable);
        addDisposable(
                bannerDisposable = ObservableUtils.subscribeOnDefault(
                        lj.o_2.of(infoBannerSource
                                .getRobots())
                                .m0(schedulers.io())
                                .W(schedulers.main())
                                .z(
                                        new PresenterEventHandler(this, 6),
                                        qj.a_2.d,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                                .z(
                                        qj.a_2.d,
                                        new DriverEventConsumer(this, 5),
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                ));

        // This handle is passed to b() directly, not to removeDisposable, before the notifications
        // state stream replaces it. The new one feeds PresenterEventHandler kind 4 with
        // defaultRetry.
        if (notificationDisposable != null) {
            notificationDisposable.b();
        }
        addDisposable(
                notificationDisposable = lj.o_2.of(notificationsObserver.getState())
                .m0(schedulers.io())
                .z(
                        qj.a_2.d,
                        ErrorLogConsumer.NOTIFICATIONS_ERROR,
                        qj.a_2.c,
                        qj.a_2.c
                )
                .d0(RetryPoliciesKt.defaultRetry())
                .k0(
                        new PresenterEventHandler(this, 4),
                        Functions.ON_ERROR_MISSING,
                        qj.a_2.c,
                        qj.a_2.d
                )
        );

        // For example, hasSelectedProfile false with a selection 2 hours old returns false, so no
        // profiles fetch happens on this start.
        boolean shouldFetchProfiles = needToShowDriverProfilesOrCars();
        logger.a("needToShowDriverProfilesOrCars = %s", shouldFetchProfiles);

        if (shouldFetchProfiles) {
            fetchDriverProfiles();
        }

        // Driver profile items go to PresenterEventHandler kind 10. Unlike most streams, this one
        // is not given an io scheduler here.
        removeDisposable(driverProfilesDisposable);
        addDisposable(
                driverProfilesDisposable = driverProfilesObserver.observeItems()
                        .W(schedulers.main())
                        .k0(
                                new PresenterEventHandler(this, 10),
                                ErrorLogConsumer.DRIVER_PROFILES_ERROR,
                                qj.a_2.c,
                                qj.a_2.d
                        ));

        removeDisposable(carsDisposable);
        addDisposable(
                carsDisposable = robotTypeObserver.items()
                        .W(schedulers.main())
                        .k0(
                                new PresenterEventHandler(this, 8),
                                ErrorLogger.CARS_ERROR,
                                qj.a_2.c,
                                qj.a_2.d
                        ));

        // Robot state changes from robotStateSource go to PresenterEventHandler kind 0, with
        // failures passed to ROBOT_STATE_ERROR.
        removeDisposable(notificationsDisposable);
        addDisposable(
                notificationsDisposable = robotStateSource.state
                        .observe()
                        .W(schedulers.main())
                        .k0(
                                new PresenterEventHandler(this, 0),
                                ErrorLogConsumer.ROBOT_STATE_ERROR,
                                qj.a_2.c,
                                qj.a_2.d
                        ));

        // Resubscribes the order filters with the current robotEnabled, so each start begins a
        // fresh filter stream.
        subscribeRobotState();
        if (ordersDisposable != null)
            ordersDisposable.b();

        // The profile repository stream feeds DriverEventConsumer kind 1. Its handle is stored
        // first and added on the next statement.
        ordersDisposable = ObservableUtils.subscribeOnDefault(
                profileRepository.observe().m0(schedulers.io())
                        .W(schedulers.main())
                        .z(
                                new DriverEventConsumer(this, 1),
                                qj.a_2.d,
                                qj.a_2.c,
                                qj.a_2.c
                        )
                        .z(
                                qj.a_2.d,
                                ErrorLogConsumer.ORDERS_ERROR,
                                qj.a_2.c,
                                qj.a_2.c)
                );
        addDisposable(ordersDisposable);

        // Both blocking sources are given DEFAULT_BLOCKING_DATA through i0 and combined by
        // BlockingDataMerger, and the result goes to DriverEventConsumer kind 6.
        removeDisposable(blockingDataDisposable);
        final lj.o_2<BlockingData> blockingInfo = lj.o_2.of(blockingStateSupplier.invoke());
        addDisposable(
                blockingDataDisposable = ObservableUtils.subscribeOnDefault(
                        lj.o_2.i(
                                                blockingInfo.i0(DEFAULT_BLOCKING_DATA),
                                                lj.o_2.of(blockingStateSource.invoke()).i0(DEFAULT_BLOCKING_DATA),
                                                BlockingDataMerger.INSTANCE
                                        )
                                        .W(schedulers.main())
                                        .z(
                                                new DriverEventConsumer(this, 6),
                                                qj.a_2.d,
                                                qj.a_2.c,
                                                qj.a_2.c
                                        )
                                        .z(
                                                qj.a_2.d,
                                                ErrorLogConsumer.BLOCKING_DATA_ERROR,
                                                qj.a_2.c,
                                                qj.a_2.c
                                        )
                )
        );

        // The stories deeplink stream and the suggest title stream are joined through T and passed
        // to r0 with 3 seconds on the computation scheduler. The result reaches
        // DriverEventConsumer kind 8.
        removeDisposable(locationDisposable);
        addDisposable(
                locationDisposable = lj.o_2.T(locationProvider.observe(), locationStream.observeTitle())
                        .r0(3L, TimeUnit.SECONDS, schedulers.computation())
                        .W(schedulers.main())
                        .k0(
                                new DriverEventConsumer(this, 8),
                                ErrorLogConsumer.LOCATION_ERROR,
                                qj.a_2.c,
                                qj.a_2.d
                        ));

        // Subscribed only on the first start because the field is never set back to null. Its
        // events go to PresenterEventHandler kind 9.
        if (blockingDialogDisposable == null) {
            addDisposable(
                    blockingDialogDisposable = ObservableUtils.subscribeOnDefault(
                            lj.o_2.of(bannerRepository.observe())
                                    .m0(schedulers.io())
                                    .W(schedulers.main())
                                    .z(
                                            new PresenterEventHandler(this, 9),
                                            qj.a_2.d,
                                            qj.a_2.c,
                                            qj.a_2.c
                                    )
                                    .z(
                                            qj.a_2.d,
                                            ErrorLogConsumer.BLOCKING_DIALOG_ERROR,
                                            qj.a_2.c,
                                            qj.a_2.c
                                    )
                    )
            );
        }

        // Reset on every start that passes the device id check.
        driverDataLoader.reset();

        // Online alerts feed PresenterEventHandler kind 3, with errors passed to
        // ALERTS_ERROR_HANDLER.
        removeDisposable(onlineAlertsDisposable);

        addDisposable(
                onlineAlertsDisposable = ObservableUtils.subscribeOnDefault(
                        onlineAlertsSource.observe().m0(schedulers.io())
                                .W(schedulers.main())
                                .z(
                                        new PresenterEventHandler(this, 3),
                                        qj.a_2.d,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                                .z(
                                        qj.a_2.d,
                                        ErrorReporter.ALERTS_ERROR_HANDLER,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                )
        );
        // Online warnings feed DriverEventConsumer kind 7. On the first start the removed handle
        // is null.
        removeDisposable(warningsDisposable);

        addDisposable(
                warningsDisposable = ObservableUtils.subscribeOnDefault(
                        onlineWarningsSource.supply()
                                .m0(schedulers.io())
                                .W(schedulers.main())
                                .z(
                                        new DriverEventConsumer(this, 7),
                                        qj.a_2.d,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                                .z(
                                        qj.a_2.d,
                                        ErrorLogConsumer.WARNINGS_ERROR,
                                        qj.a_2.c,
                                        qj.a_2.c
                                )
                )
        );

        // Placed after the alert and warning streams, so the view is told the presenter is ready
        // only once those handles exist.
        onReady();

        // Driver status events feed PresenterEventHandler kind 7.
        removeDisposable(driverStatusDisposable);
        addDisposable(
                driverStatusDisposable =
                        driverStatusSource.observe()
                                .m0(schedulers.io())
                                .W(schedulers.main())
                                .k0(
                                        new PresenterEventHandler(this, 7),
                                        ErrorReporter.DRIVER_STATUS_ERROR_HANDLER,
                                        qj.a_2.c,
                                        qj.a_2.d)
        );

        removeDisposable(orderModelDisposable);
        // The old handle is always removed, but a new one is made only while the device info is
        // not loaded. After loading, starts leave the field holding a removed handle.
        if (!deviceInfoSource.isLoaded()) {
            addDisposable(orderModelDisposable =
                    lj.a_2.of(deviceInfoSource.getOrder()).A(
                            ActionRunnable.DEVICE_INFO_SENT,
                            ErrorLogConsumer.DEVICE_INFO_ERROR)
            );
        }

        // A null view here is reported through NullPointerReporter with the logger's e method, and
        // setRobotEnabled is skipped.
        DriverScreenView v1 = view;
        if (v1 == null) {
            NullPointerReporter.reportNullMessage("view is null", logger::e);
        } else {
            v1.setRobotEnabled(robotEnabledOnStart);
        }

        // Loads the active order on io with no field kept for the handle, so a second start does
        // not replace an earlier load.
        addDisposable(lj.w_2.of(robotRequestRepository.getActiveOrderSingle())
                .z(schedulers.io())
                .x(
                        ErrorReporter.ACTIVE_ORDER_HANDLER,
                        ErrorLogger.ACTIVE_ORDER_ERROR
                ));

        // The flag defaults to true. The first onStart with no stored value writes false and sends
        // AnalyticsEvent2(4), and later starts skip the event.
        if (preferences.getBoolean("app_first_open", true)) {
            preferences.putBoolean("app_first_open", Boolean.FALSE);
            final AnalyticsEvent2 appOpen = new AnalyticsEvent2(4);
            tracker.dispatchScreen(appOpen);
        }
    }

    /**
     * Stops the task scheduler and leaves the session listeners before the base onStop.
     */
    @Override
    public void onStop() {
        t11.a_2.a.i(":: onStop", new Object[0]);
        analytics.stop();
        driverSessionManager.listeners.listeners.remove(this);
        super.onStop();
    }

    /**
     * For example, a selection stored 13 hours ago gives 46,800,000 ms elapsed, which is more than
     * 43,200,000, so the result is true. With no stored timestamp the default 0 makes the whole
     * clock value the elapsed time, which is also more.
     */
    public final boolean needToShowDriverProfilesOrCars() {
        final boolean needToShowDriverProfiles = hasSelectedProfile;

        if (needToShowDriverProfiles)
            return true;

        // The store's preferences are cast to KeyValueStorage to read the saved selection time.
        final long lastSelectionTime = ((KeyValueStorage) profileSelectionStore.preferences).getLong("last_profile_selection_timestamp", 0L);
        final boolean expired = ((System.currentTimeMillis() - lastSelectionTime) > DRIVER_PROFILES_EXPIRY_DURATION_MILLIS);
        return expired;
    }

    /**
     * Swaps the order-filter subscription for one built with the current robotEnabled. onStart
     * calls it every time, and onRobotTypeChanged only when robotEnabled flips.
     */
    public final void subscribeRobotState() {
        removeDisposable(onDialogPrimaryButtonSelected);
        addDisposable(
                onDialogPrimaryButtonSelected = observeFilterUseCase.observeOrderFilters(robotEnabled)
                        .m0(schedulers.computation())
                        .W(schedulers.main())
                        .k0(
                                new DriverEventConsumer(this, 2),
                                ErrorLogger.ORDER_FILTERS_ERROR,
                                qj.a_2.c,
                                qj.a_2.d
                        )
        );
    }

    /**
     * Session listener callback: the warning is shown only with a view attached and when
     * ResponseManager.isActionRequired holds for the new data.
     */
    @Override
    public void updateDriverInitialData(DriverInitialData driverInitialData) {
        if (view == null)
            return;
        if (ResponseManager.isActionRequired(driverInitialData)) {
            view.showDriverInitialDataWarning();
        }
    }

    @Override
    public void showTitle(String message) {
        // The logout's failures go to LOGOUT_ERROR_LOGGER. TaskRunnable receives the presenter
        // here, while in changeRobot it receives a RobotType.
        final LogParams params = new LogParams();
        params.put("server_response_error_message", message);

        ActionLogger.logServerError(R.string.log_server_key_expired, params);
        // The server message goes to the log before the logout request, so it is recorded even if
        // the logout fails. The logout request is the auth gateway's session logout (TokenApi is the
        // active order id source, and has no logout).
        addDisposable(
                logoutDependencies.get().getAuthGateway().getSession()
                        .C(schedulers.io())
                        .w(schedulers.main())
                        .A(
                                new TaskRunnable(this),
                                ErrorLogger.LOGOUT_ERROR_LOGGER
                        )
        );
    }

    /**
     * Saves the competitors' packages list. The callable runs on the order dependencies' io
     * scheduler with CompetitorsPackagesSaver chained after it. On main, ResponseTransformer
     * checks the answer as SAVE_COMPETITORS_PACKAGES_INFO. Success goes to DriverEventConsumer
     * kind 0 and failure to PresenterEventHandler kind 2.
     */
    public void saveCompetitorsPackagesInfo(List<SaveCompetitorsPackagesInfo> competitorsPackagesInfo) {
        final OrderDependencies orderDependencies = this.orderDependencies;
        final CompetitorsPackagesCallable task = new CompetitorsPackagesCallable(competitorsPackagesInfo, 0);
        w_2 result = new yj.b_2<>(task, 1)
                .z(orderDependencies.schedulers.io())
                .l(new CompetitorsPackagesSaver(orderDependencies))
                .r(schedulers.main());
        final ResponseHandler responseManager = this.responseManager;
        final ResponseType type = ResponseType.SAVE_COMPETITORS_PACKAGES_INFO;
        // The view is cast to ProgressView2 for ResponseTransformer. A null view passes the cast;
        // a view of another type throws ClassCastException.
        final ProgressView2 view = (ProgressView2) this.view;

        addDisposable(
                result.l(new ResponseTransformer(responseManager, view, type, 0))
                        .x(
                                new DriverEventConsumer(this, 0),
                                new PresenterEventHandler(this, 2)
                ));
    }

    /**
     * Clears the blocking dialog source after the base detach.
     */
    @Override
    public void detachView() {
        super.detachView();
        bannerRepository.clear();
    }

    /**
     * Passes the driver data and this presenter to DriverInfoLogger.
     */
    @Override
    public void updateDriverInfoData(DriverInfoData driverData) {
        DriverInfoLogger.logDriverInfo(this, driverData);
    }
}

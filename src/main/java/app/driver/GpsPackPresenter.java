/*
 * Presenter for the GPS pack service that sends coordinates on a timer and follows the driver's
 * robot state. onStart builds the coordinate pipeline and subscribes to three further streams,
 * registering each subscription through addDisposable. Helper consumers receive the presenter
 * itself and read its public fields, such as requestFinished and trackingEnabled.
 * onRobotStateChanged logs type changes and dismisses the DialogView attached through showItems.
 * onStop shuts down the tracker and connection helpers and, unless componentsActive is TRUE, sends
 * an OFF robot state to routeEventSender.
 */
package app.driver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.LoggingErrorConsumer;
import app.RobotStatusManager;
import app.StatusMapper;
import analytics4.Event2;
import analytics4.Tracker;
import app.availability.Availability;
import app.driver.gateway.RemoteRepository;
import driver.session.OrderOfferManager;
import app.events.DriverNotifier;
import app.features4.FeatureFlags;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.lifecycle2.BasePresenter;
import app.location3.LocationTracker;
import app.map.demand.DispatchingMapper;
import app.mappers.IndexedMapper;
import app.mappers.PredicateFilter;
import app.mappers.ResultMapper;
import app.navigationdata.NavigationDataSource;
import activeorder.domain.NotifyOrderChangesUseCase;
import app.pipeline2.ItemHandler;
import app.pipeline2.ItemsSource;
import app.robotstatus.StatusSource;
import app.rx.functions.SwitchFunction;
import app.settings4.ErrorReporter;
import app.tracker.handlers.TrackerLocationController;
import workingmode.TripSource;
import app.util3.AppUtils;
import driver.contracts.DismissCallback;
import driver.contracts.ReloadCallback;
import robot.converter.RobotStatusConverter;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import robotmessage.MessageRobotType;
import schedulers.SchedulerProvider;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.UUID;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.order.changes.ApiOrderChangeToEventMapper;
import ru.zennomex.driver.type.RobotType;

public class GpsPackPresenter extends BasePresenter<DialogView> implements DelayedState{

    /**
     * Attached view, set by showItems and nulled by clearItems. onRobotStateChanged checks it
     * before dismissing, so a state change while detached only reports an error.
     */
    @Nullable
    public DialogView service;

    public final OrderOfferManager robotRepository;
    public final LocationTracker coordinateInteractor;
    public final SchedulerProvider orderInteractor;
    public final RemoteRepository trackerRepository;
    public final DriverNotifier statusConfig;
    public final ReloadCallback gpsStatusTracker;
    public final DismissCallback connectionTracker;
    public final NavigationDataSource robotStatusMapper;
    public final TrackerLocationController robotsStateRepository;
    public final Context context;
    public final Availability driverStatusRepository;
    public final FeatureFlags lifecycleNotifier;
    public final Tracker wsNotifier;

    /**
     * Last robot state seen. It starts as the state held by robotStatusManager when the presenter
     * is built, and in this class only onRobotStateChanged replaces it. Because it is volatile, a
     * write from one thread is visible to readers on other threads.
     */
    public volatile @NonNull MessageRobotType robotState;

    public final NotifyOrderChangesUseCase robotStatusListener;
    public final ItemsSource robotsProvider;
    public final ItemHandler routeEventSender;
    public final StatusSource robotsRepository;
    public final TripSource robotStatusRepo;
    public final ApiOrderChangeToEventMapper orderChangeMapper;

    /**
     * Subscription of the live coordinate pipeline. startSendingCoordinates removes the previous
     * one and stores the new one here.
     */
    @Nullable
    public nj.b_2 statusDisposable;

    /**
     * Starts as null. onStop treats null and FALSE the same, so only an explicit TRUE skips the
     * OFF event.
     */
    @Nullable
    public Boolean componentsActive = null;

    public int retryCount = 0;
    /** True while no add-GPS-pack request is in flight; ticks pass only then (PredicateFilter 13). */
    public boolean requestFinished = true;

    /**
     * Shared by all instances and filled once in the static block below. Queue, home and required
     * types map to true, and every other listed type maps to false. EnumMap.get returns null for a
     * type that was never put.
     */
    public static final EnumMap<RobotType, Boolean> robotTypeActive = new EnumMap<>(RobotType.class);

    // Every robot type must be listed here; a missing one is reported as an error
    static {
        robotTypeActive.put(RobotType.ROBOT_QUEUE, true);
        robotTypeActive.put(RobotType.ROBOT_HOME, true);
        robotTypeActive.put(RobotType.ROBOT_REQUIRED, true);
        robotTypeActive.put(RobotType.ROBOT_OFFLINE, false);
        robotTypeActive.put(RobotType.ROBOT_OFF, false);
        robotTypeActive.put(RobotType.ROBOT_ALMOST_FINISHING, false);
        robotTypeActive.put(RobotType.ROBOT_DESTINATION, false);
        robotTypeActive.put(RobotType.ROBOT_HOT_ORDERS, false);

        // containsAll against RobotType.values() is true only when every enum constant has an
        // entry. A constant added to RobotType without a put above makes it false.
        boolean allTypesAreMapped = robotTypeActive.keySet().containsAll(Arrays.asList(RobotType.values()));
        if (!allTypesAreMapped) {
            Exception exception = new IllegalStateException("Add missing Robot Types to EnumMap");
            // The exception is only logged, not thrown, so class initialization still completes
            // and the map simply lacks the missing type.
            t11.a_2.a.e(exception);
        }
    }

    /**
     * Subscription to robotsRepository built in onStart. It is kept in its own field so that a
     * repeated onStart can remove the earlier one first.
     */
    @Nullable
    public nj.b_2 monitoringDisposable;

    /**
     * Read only when the pipeline is built, so a change affects the send period only after the
     * next startSendingCoordinates call.
     */
    public boolean trackingEnabled;

    /** Whether a fake location shows the driver a warning (robotStatusRepo's flag, DriverEventConsumer kind 4). */
    public Boolean mockLocationWarningEnabled;

    public @Nullable nj.b_2 trackerDisposable;

    /** The location state published by DriverEventConsumer's default kind. */
    public final LocationStatusPublisher locationStatusPublisher = new LocationStatusPublisher();

    /**
     * Stores the collaborators and reads robotStatusManager.robotState once as the starting state.
     * The manager itself is not kept.
     */
    public GpsPackPresenter(
            SchedulerProvider orderInteractor,
            LocationTracker coordinateInteractor,
            RemoteRepository trackerRepository,
            RobotStatusManager robotStatusManager,
            ReloadCallback gpsStatusTracker,
            DismissCallback connectionTracker,
            OrderOfferManager robotRepository,
            Context context,
            DriverNotifier statusConfig,
            ItemHandler routeEventSender,
            ItemsSource robotsProvider,
            TripSource robotStatusRepo,
            NotifyOrderChangesUseCase robotStatusListener,
            ApiOrderChangeToEventMapper orderChangeMapper,
            StatusSource robotsRepository,
            NavigationDataSource robotStatusMapper,
            TrackerLocationController robotsStateRepository,
            FeatureFlags lifecycleNotifier,
            Tracker wsNotifier,
            Availability driverStatusRepository
    ) {
        this.orderInteractor = orderInteractor;
        this.coordinateInteractor = coordinateInteractor;
        this.trackerRepository = trackerRepository;
        this.gpsStatusTracker = gpsStatusTracker;
        this.connectionTracker = connectionTracker;
        this.robotRepository = robotRepository;
        this.context = context;
        this.statusConfig = statusConfig;
        this.robotState = robotStatusManager.robotState;
        this.routeEventSender = routeEventSender;
        this.robotsProvider = robotsProvider;
        this.robotStatusRepo = robotStatusRepo;
        this.robotStatusListener = robotStatusListener;
        this.orderChangeMapper = orderChangeMapper;
        this.robotsRepository = robotsRepository;
        this.robotStatusMapper = robotStatusMapper;
        this.robotsStateRepository = robotsStateRepository;
        this.lifecycleNotifier = lifecycleNotifier;
        this.wsNotifier = wsNotifier;
        this.driverStatusRepository = driverStatusRepository;
    }

    @Override
    public void showItems(@NotNull DialogView service) {
        // Attaches the view that onRobotStateChanged may dismiss; clearItems detaches it.
        this.service = service;
    }

    @Override
    public void clearItems() {
        this.service = null;
    }

    /**
     * Rebuilds the coordinate pipeline. The old subscription is removed before the new one is
     * created and added, so statusDisposable always refers to the current pipeline. The attempt
     * value is handed to intervalSeconds as the initial delay; onStart passes 2.
     */
    public final void startSendingCoordinates(int attempt) {
        removeDisposable(statusDisposable);

        // Send period depends on whether tracking is enabled
        int interval = trackingEnabled ? 7 : 10;

        // Each tick passes, in this order, through DriverEventConsumer kind 1, PredicateFilter,
        // DriverEventConsumer kind 2, DispatchingMapper, SwitchFunction over trackerRepository,
        // IndexedMapper.httpErrorMapper, ResultConsumer kind 1, DriverEventConsumer kind 3 and
        // finally ResultMapper.LOG_GPS_PACK. orderInteractor's newThread and trampoline schedulers
        // are applied at the points shown.
        lj.o_2 updates = AppUtils
                .intervalSeconds(attempt, interval)
                .m0(orderInteractor.newThread())
                .A(new DriverEventConsumer(this, 1))
                .C(new PredicateFilter(this))
                .z(new DriverEventConsumer(this, 2), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .F(new xj.i0_2<>(new DispatchingMapper(this)), false, Integer.MAX_VALUE)
                .F(new SwitchFunction(trackerRepository), false, Integer.MAX_VALUE)
                .J(IndexedMapper.httpErrorMapper)
                .z(qj.a_2.d, new ResultConsumer(this, 1), qj.a_2.c, qj.a_2.c)
                .z(new DriverEventConsumer(this, 3), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .W(orderInteractor.trampoline())
                .R(ResultMapper.LOG_GPS_PACK);

        // The two GpsPackConsumer instances differ only in kind, and both receive the interval, so
        // they work from the period chosen above.
        statusDisposable = updates.k0(
                new GpsPackConsumer(this, interval, 1),
                new GpsPackConsumer(this, interval, 0),
                qj.a_2.c, qj.a_2.d
        );
        // Registered only after the field is assigned, so the next rebuild can find and remove
        // exactly this subscription.
        addDisposable(statusDisposable);
    }

    @Override
    public Integer getDelay() {
        // Delegates to robotsStateRepository's cached value; nothing is computed or stored here.
        return robotsStateRepository.getCachedRobotValue();
    }

    @Override
    public void onStart() {
        // Identity hash codes of the view and the presenter let log lines from different instances
        // be told apart. The view's hash is 0 when no view is attached.
        t11.a_2.a.a("service id: %d, presenter id: %d", System.identityHashCode(service), System.identityHashCode(GpsPackPresenter.this));
        t11.a_2.a.a("Start GpsPackPresenter");

        ActionLogger.logAppLevelResource(R.string.log_coordinates_service_start);

        startSendingCoordinates(2);
        // Called with the state already stored, so old and new types match and no change is
        // logged. Only the dismiss check runs; for example, the view closes at once if the stored
        // state is offline from a non-default source.
        onRobotStateChanged(robotState);

        t11.a_2.a.a(":: startReceiveRobotStatusChanges, service id: %d, presenter id: %d", System.identityHashCode(service), System.identityHashCode(GpsPackPresenter.this));
        ActionLogger.logServer(R.string.log_robot_type_monitoring_start);
        // Robot items are mapped by StatusMapper over RobotStatusConverter and passed to
        // DriverEventConsumer kind 0. They are then consumed by ResultConsumer kind 0, with
        // ErrorReporter.ROBOT_TYPE_ERROR as the second handler.
        lj.o_2 items = robotsProvider.items()
                .R(new StatusMapper(RobotStatusConverter.INSTANCE, 1))
                .A(new DriverEventConsumer(this, 0))
                .W(orderInteractor.trampoline());
        addDisposable(items.k0(new ResultConsumer(this, 0), ErrorReporter.ROBOT_TYPE_ERROR, qj.a_2.c, qj.a_2.d));

        gpsStatusTracker.onReload();

        // TripSource updates pass ResultConsumer kind 2 and reach DriverEventConsumer kind 4, with
        // LoggingErrorConsumer.LOG_28 as the second handler.
        addDisposable(robotStatusRepo.observe()
                .A(new ResultConsumer(this, 2))
                .k0(new DriverEventConsumer(this, 4), LoggingErrorConsumer.LOG_28, qj.a_2.c, qj.a_2.d));

        // As in startSendingCoordinates, any earlier monitoring subscription is removed before the
        // field is overwritten, so the field names the subscription made below.
        removeDisposable(monitoringDisposable);
        lj.o_2 robotStateObservable = robotsRepository.observe()
                .A(new ResultConsumer(this, 3))
                .W(orderInteractor.trampoline())
                .z(new DriverEventConsumer(this, 5), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, ErrorLogConsumer.ROBOT_TYPE_ERROR_LOGGER, qj.a_2.c, qj.a_2.c);
        // The chain already carries its handlers, DriverEventConsumer kind 5 and
        // ErrorLogConsumer.ROBOT_TYPE_ERROR_LOGGER, so the subscription call takes no arguments.
        monitoringDisposable = robotStateObservable.j0();
        addDisposable(monitoringDisposable);
    }

    /**
     * Compares the stored state with the new one, logs a type change, may dismiss the view, and
     * stores the new state last. For example, moving from ROBOT_HOME to ROBOT_OFFLINE with a
     * non-default source logs one change event and dismisses the view. A second such ROBOT_OFFLINE
     * message logs nothing, though the dismiss check runs again.
     */
    public final void onRobotStateChanged(@NotNull MessageRobotType newState) {
        MessageRobotType oldState = robotState;
        RobotType newType;
        RobotType oldType;
        newType = newState.robotType;
        oldType = oldState.robotType;

        // Only the robot type is compared, so a change of event source alone logs nothing.
        if (oldType != newType) {
            String detailsMessage = context.getString(R.string.log_robot_type_change, oldState, newType);

            LogParams params = new LogParams();
            // A fresh random id for each change lets every server log entry be told apart, even
            // for repeated identical transitions.
            params.putString("event_id", UUID.randomUUID().toString());
            params.putString("robot_mode_old", oldState.robotType.name());
            params.putString("robot_old_change_source", oldState.getEventSource().name());
            params.putString("robot_mode_new", newState.robotType.name());
            params.putString("robot_new_change_source", newState.getEventSource().name());
            params.putString("details", detailsMessage);
            ActionLogger.logServerContext(R.string.log_robot_type_change_title, params);
        }

        if (service == null) {
            // A missing view is reported through the logger, not thrown, and the new state is
            // still stored below.
            t11.a_2.a.u(new NullPointerException("service is null"));
        } else {
            // A non-default switch to offline closes the service
            if (newState.robotType == RobotType.ROBOT_OFFLINE && newState.getEventSource() != MessageRobotType.EventSource.DEFAULT) {
                service.dismiss();
            }
        }
        // Stored in every case, including when the view is missing, so the next call compares
        // against this state.
        robotState = newState;
    }

    @Override
    public void onStop() {
        // The tracker and connection helpers are shut down and the end of each activity is logged
        // before the OFF check. super.onStop runs last.
        robotsStateRepository.dispose();
        connectionTracker.onDismiss();
        ActionLogger.logAppLevelResource(R.string.log_coordinates_service_end);
        ActionLogger.logAppLevelResource(R.string.log_robot_type_monitoring_end);
        ActionLogger.logAppLevelResource(R.string.log_tracker_info_update_end);
        ActionLogger.logAppLevelResource(R.string.log_connect_to_tracker_close);
        // Boolean.TRUE.equals is false for both null and FALSE, so an unset flag also leads to the
        // OFF event.
        if (!Boolean.TRUE.equals(componentsActive)) {
            // The robot is switched to OFF with NO_ACTIVE_COMPONENTS as its source. An analytics
            // event with an empty parameter map is dispatched as well.
            routeEventSender.handle(new SourcedRobot(RobotType2.OFF, RobotChangeSource.NO_ACTIVE_COMPONENTS));
            wsNotifier.dispatchEvent(new Event2(
                "Вышли с линии из-за выгрузки компонентов",
                new HashMap<>(),
                false
            ));
        }
        super.onStop();
    }

}

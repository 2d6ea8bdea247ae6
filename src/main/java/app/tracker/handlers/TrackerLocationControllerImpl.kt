/*
 * Turns the tracker's driver status into a LocationStatus for observers and sends device locations
 * over one of two tracker connections, tracking whether that connection is up.
 * onTrackerDriverStatus sets the expiration used by startDeliveryLocationTimer and the type
 * returned by getState. connectTracker picks the connection, feeds its state and events into
 * isConnectedFlag and arms the 20-second timeout send. Many public mutable fields are shared with
 * stream callbacks, and both of those methods lock the instance. Work starts in the constructor
 * and runs until dispose.
 */
package app.tracker.handlers

import android.content.Context
import android.location.Location
import account.AccountRepository
import app.catalog2.CatalogSource
import app.data.CounterSource
import app.data.FlagStore
import api.model.TrackerDriverStatus as OrderOfferMapper
import app.errors.ErrorLoggers
import app.features4.FeatureFlags
import app.fuel.ErrorReporter
import app.messaging.LocationFilter
import app.messages.Result
import app.retry.createBackoffRetryWithCalculator
import app.ui.map.ErrorLogger
import app.utils.MathUtils
import driver.logging.EventLogger
import location.LocationProvider2
import location2.LocationStatus
import lj.o_2
import lj.w_2
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import tracking.log.TrackerProblemLogger
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 *
 * Задача данного класс: получать геолокацию драйвера,
 * отправлять ее на сервер и проверять корректность полученной локации.
 */
@Suppress("TooManyFunctions")
internal class TrackerLocationControllerImpl(
    context: Context,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val robotAutogetValueRepository: CounterSource,
    @JvmField val supportLogRepository: EventLogger,
    @JvmField val trackerWsManagerLogger: TrackerProblemLogger,
    @JvmField val isDriverOnOrderRepository: FlagStore,
    @JvmField val trackerDriverStatusUseCase: CatalogSource,
    @JvmField val locationProviderRepository: LocationProvider2,
    private val trackerReconnectableConnection: LocationFilter,
    private val trackerNotReconnectableConnection: LocationFilter,
    @JvmField val features: FeatureFlags,
    @JvmField val accountRepository: AccountRepository
) : TrackerLocationController {

    /**
     * Gates startDeliveryLocationTimer: a timer may be armed only while this is true, and arming
     * one sets it to false, so later calls do nothing until other code sets it back to true.
     */
    @JvmField var isDeliveryLocationTimerStarted = true

    /**
     * Отправлять геолокацию драйвера
     * независимо от онлайна и ордера.
     */
    @JvmField var forceLocationOn: Boolean = true

    /**
     * Written by the two connection callbacks in connectTracker: a connection state sets it to
     * whether that state is Result.Success, and any event sets it to true.
     */
    @JvmField var isConnectedFlag: Boolean = false

    @JvmField var isStatusSubscribed: Boolean = false

    /**
     * Read when the delivery and timeout sends fire and when each status is logged.
     */
    @JvmField var lastLocation: Location? = null
    /**
     * Only connectTracker sets this, always to one of the two constructor connections; while it is
     * null, sendLocationToTracker returns false.
     */
    @JvmField var trackerConnection: LocationFilter? = null
    private var trackerConnectionInitialized: Boolean = false

    @JvmField var robotValue: Int? = null

    @JvmField val statusSubject: jk.f_2<LocationStatus> = jk.c_2<LocationStatus>().x0()
    @JvmField val connectedSubject = jk.c_2<Boolean>()

    @JvmField var deliveryLocationDisposable: nj.b_2? = null
    @JvmField var locationUpdatesDisposable: nj.b_2? = null
    @JvmField var trackerStatusDisposable: nj.b_2? = null
    private var reconnectDisposable: nj.b_2? = null
    @JvmField var locationCheckDisposable: nj.b_2? = null
    private var connectionDisposable: nj.b_2? = null
    private var connectionStateDisposable: nj.b_2? = null
    private var timeoutDisposable: nj.b_2? = null

    /**
     * Only onTrackerDriverStatus assigns this, and it compares it by identity with the new target
     * to decide whether a state change is logged.
     */
    private var locationType: LocationStatus? = null

    /**
     * Read at construction, then replaced by each robot autoget value (TrackerInfoConsumer kind 1); 0 means robot off.
     */
    @JvmField var robotAutogetValue: Int = robotAutogetValueRepository.secondValue
    /**
     * Only nonzero status values replace this; for example, statuses carrying 30 and then 0 leave
     * it at 30. While it is zero, startDeliveryLocationTimer returns at once.
     */
    private var locationExpirationTimeSeconds = 0
    /**
     * Held in milliseconds: startTimeoutTimer converts it with TimeUnit.MILLISECONDS.toNanos when
     * it reports that the location was not inside.
     */
    @JvmField var lastLocationTime = 0L

    @JvmField var isLocationReceived = false

    /** Whether the last location received was fake (a mocked fix that test drivers may not bypass). */
    @JvmField var isTrackerConnectionNull = false

    /**
     * The controller starts when it is made: its connections' opening (TrackerInfoConsumer kind 2 keeps the robot value
     * and sends the last fix) and the device's fixes (LocationStatusConsumer kind 0 on subscribe sets up the robot value
     * and on-order streams and connects, kind 1 sends each fix).
     */
    private val startDisposable = nj.b_2.of(io.reactivex.disposables.CompositeDisposable(
        io.reactivex.Observable.merge(trackerReconnectableConnection.observeState(), trackerNotReconnectableConnection.observeState())
            .subscribe(TrackerInfoConsumer(this, 2), ErrorLogConsumer.logWrappedException),
        locationProviderRepository.observeLocation().A(LocationStatusConsumer(this, 0))
            .k0(LocationStatusConsumer(this, 1), ErrorLogConsumer.LOCATION_ERROR, qj.a_2.c, qj.a_2.d)))

    override fun observeConnected(): w_2<Boolean> {
        // The flag is read inside a Callable rather than captured here, so its value is taken when
        // that Callable is invoked.
        val connected = yj.b_2<Boolean>(Callable { isConnectedFlag }, 1)
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.mainThread())
        return yj.k_2<Boolean>(connected) { isConnected -> connectedSubject.f(isConnected) }
    }

    override fun dispose() {
        // Covers the constructor's handle and all eight nullable handle fields; fields that are
        // still null are skipped by the ?. calls.
        startDisposable.b()
        deliveryLocationDisposable?.b()
        locationUpdatesDisposable?.b()
        trackerStatusDisposable?.b()
        reconnectDisposable?.b()
        locationCheckDisposable?.b()
        connectionDisposable?.b()
        timeoutDisposable?.b()
        connectionStateDisposable?.b()
    }

    override fun getCachedRobotValue(): Int? {
        return robotValue
    }

    override fun getState(): LocationStatus? = locationType

    override fun observeLocationType(): o_2<LocationStatus> {
        // The lambda given to statusSubject calls startDeliveryLocationTimer. That method returns
        // early until a status has set a nonzero expiration, and after that it also needs the
        // timer flag and isDeliveryLocationNeeded to hold.
        return xj.f0_2(statusSubject.A { startDeliveryLocationTimer() })
    }

    @Synchronized
    fun onTrackerDriverStatus(status: OrderOfferMapper) {
        t11.a_2.a.a("TrackerDriverStatus(): %s", status)

        if (status.locationExpirationTimeSeconds != 0) {
            locationExpirationTimeSeconds = status.locationExpirationTimeSeconds
        }

        // Мы получили статус драйвера обрабатываем его
        val locationType = when {
            // The checks run in order and the first failing one wins: a status that is online,
            // with locationOk and gpsTimeOk both false, maps to LOCATION_OFF, not
            // LOCATION_TIME_PROBLEM.
            !status.online -> LocationStatus.LOCATION_INTERNET_OFF
            !status.locationOk -> LocationStatus.LOCATION_OFF
            // Сообщаем о неправильном времени на устройстве
            !status.gpsTimeOk -> LocationStatus.LOCATION_TIME_PROBLEM
            // Сообщаем об ошибке в геолокации
            !status.accuracyOk -> LocationStatus.LOCATION_ACCURACY_PROBLEM
            else -> LocationStatus.LOCATION_ON
        }

        if (locationType === LocationStatus.LOCATION_OFF) {
            locationProviderRepository.prepareLocationUpdates()
        }

        trackerWsManagerLogger.logTrackerStatus(
            trackerDriverStatus = status,
            location = lastLocation
        )

        // forceLocationOn follows the on-order flag (LocationStatusConsumer kind 2): on an order the
        // target is always LOCATION_ON, and the computed type only reaches the calls above.
        val targetLocationType = if (forceLocationOn) {
            LocationStatus.LOCATION_ON
        } else {
            locationType
        }
        t11.a_2.a.a("LocationType: %s", targetLocationType)
        // Обновляем состояние локации
        if (this.locationType !== targetLocationType) {
            // A state change is logged only when the type changes, along with the previous type,
            // which is null for the first status.
            trackerWsManagerLogger.logLocationState(
                currentLocationState = targetLocationType,
                previousLocationState = this.locationType,
                trackerDriverStatus = status
            )
        }
        // The type is stored before the call on statusSubject, so getState already returns the new
        // type during that call.
        this.locationType = targetLocationType
        statusSubject.f(targetLocationType)
    }

    /**
     * Запустить таймер на отправку геолокации если она не пришла поз истечению таймера
     */
    fun startDeliveryLocationTimer() {
        if (locationExpirationTimeSeconds == 0) {
            t11.a_2.a.a("locationExpirationTimeSeconds == 0")
            return
        }
        // Both conditions are required: the gate flag, and a reason to deliver, meaning the robot
        // is on or forceLocationOn is set.
        if (isDeliveryLocationTimerStarted && isDeliveryLocationNeeded()) {
            t11.a_2.a.a("isDeliveryLocationTimerStarted is false")
            t11.a_2.a.a("startDeliveryLocationTimer")
            isDeliveryLocationTimerStarted = false

            deliveryLocationDisposable?.b()

            // The delay is never below 10 seconds: an expiration of 5 gives 10, and an expiration
            // of 30 gives 30.
            val delay: Long = Math.max(
                locationExpirationTimeSeconds,
                MIN_DELIVERY_LOCATION_TIMER_DELAY_SECONDS
            ).toLong()

            t11.a_2.a.a("locationExpirationTimeSeconds: $locationExpirationTimeSeconds, delay: $delay")

            // The lambda reads lastLocation when it runs, so it sends the newest fix at that
            // moment, or nothing if there is none, flagged as not a delivery location with age -1.
            deliveryLocationDisposable = w_2.C(delay, TimeUnit.SECONDS)
                .x(
                    { lastLocation?.let { sendLocationToTracker(it, false, -1) } },
                    ErrorLoggers.nestedErrorLogger
                )
        }
    }

    fun sendLocationToTracker(location: Location, isDeliveryLocation: Boolean, locationAge: Int): Boolean {
        t11.a_2.a.a("tracker connection is null %s", trackerConnection == null)
        return trackerConnection?.acceptLocation(location, isDeliveryLocation, locationAge) ?: false
    }

    /**
     * This is true unless the robot value is 0 and forceLocationOn is false; for example, a robot
     * value of 3 with forceLocationOn false still needs delivery.
     */
    fun isDeliveryLocationNeeded() =
        robotAutogetValue != ROBOT_OFF_VALUE || forceLocationOn

    fun startTimeoutTimer() {
        timeoutDisposable?.b()
        // Every connectTracker call arms this again with a fixed 20 seconds, independent of
        // locationExpirationTimeSeconds.
        timeoutDisposable = w_2.C(20L, TimeUnit.SECONDS)
            .x(
                {
                    // Does nothing if no connection has been chosen. Otherwise it resends the last
                    // fix and passes the current isConnectedFlag to connectedSubject, even when
                    // the flag has not changed.
                    trackerConnection?.let { connection ->
                        val insideLocation = lastLocation?.let { connection.acceptLocation(it, false, -1) } ?: true
                        connectedSubject.f(isConnectedFlag)
                        if (!insideLocation) {
                            trackerWsManagerLogger.reportLocationIsNotInside(lastLocation, TimeUnit.MILLISECONDS.toNanos(lastLocationTime))
                        }
                    }
                },
                ErrorLogConsumer.logWrappedException
            )
    }

    /**
     * Устанавливаем соединение.
     */
    @Synchronized
    fun connectTracker(isReconnectable: Boolean) {
        // определяю тип соединения
        trackerConnection = if (isReconnectable) {
            // A true argument picks the reconnectable connection; the reconnect check below always
            // passes false.
            trackerReconnectableConnection
        } else {
            trackerNotReconnectableConnection
        }
        connectionStateDisposable?.b()
        // The chosen connection's state drives isConnectedFlag: Result.Success means connected,
        // and any other state means not connected.
        trackerConnection?.let {
            connectionStateDisposable = it.observeState()
                .z(
                    { status ->
                        isConnectedFlag = status is Result.Success
                        connectedSubject.f(isConnectedFlag)
                    },
                    qj.a_2.d,
                    qj.a_2.c,
                    qj.a_2.c
                )
                .z(qj.a_2.d, ErrorLogger.EXCEPTION_LOGGER_0, qj.a_2.c, qj.a_2.c)
                .d0(createBackoffRetryWithCalculator())
                .j0()
        } ?: t11.a_2.a.d("Tracker connection must be initialized")

        // Re-locks the monitor already held through @Synchronized; JVM monitors are reentrant, so
        // this does not block.
        synchronized(this) {
            // Отключаемся от старого соединения
            connectionDisposable?.b()

            // Отслеживаем соединение
            trackerConnection?.let { trackerConnection ->
                supportLogRepository.logMessage(R.string.log_attempt_to_connect_to_tracker, MathUtils.timestamp())
                // Any event from the connection marks it connected, whatever the event holds. The
                // lambda's this is still the controller, so the inner lock is the same one the
                // synchronized methods use.
                connectionDisposable = trackerConnection.observeEvents()
                    .m0(schedulerProvider.newThread())
                    .z(
                        { status ->
                            synchronized(this) {
                                t11.a_2.a.a("Status -> %s", status)
                                isConnectedFlag = true
                                connectedSubject.f(isConnectedFlag)
                            }
                        },
                        qj.a_2.d,
                        qj.a_2.c,
                        qj.a_2.c
                    )
                    .z(qj.a_2.d, ErrorReporter.exceptionReporterG, qj.a_2.c, qj.a_2.c)
                    .d0(createBackoffRetryWithCalculator())
                    .j0()
            } ?: t11.a_2.a.d("Tracker connection must be initialized")
        }

        // Отключаемся от старого реконнекта
        reconnectDisposable?.b()

        // On each change of the on-order flag (not its value at this call: the connection just made is not open
        // yet), reads isConnectedFlag; if it is false, the callback calls connectTracker(false), which
        // re-enters this method and replaces reconnectDisposable from within its own callback.
        reconnectDisposable = xj.c0_2<Boolean> { isConnectedFlag }
            .m0(schedulerProvider.newThread())
            .n0 {
                isDriverOnOrderRepository.observeFlag().h0(1)
            }
            .z(
                {
                    if (!isConnectedFlag) {
                        connectTracker(isReconnectable = false)
                    }
                },
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            )
            .z(qj.a_2.d, ErrorLoggers.exceptionWrapLogger, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetryWithCalculator())
            .j0()

        // Armed last, after the new connection is chosen, so the 20-second send goes through the
        // connection picked here.
        startTimeoutTimer()
    }
    companion object {
        private const val ROBOT_OFF_VALUE = 0

        private const val MIN_DELIVERY_LOCATION_TIMER_DELAY_SECONDS = 10
    }
}

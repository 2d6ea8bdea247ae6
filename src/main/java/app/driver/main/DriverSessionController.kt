/*
 * Subscribes once to four streams: the route source, the app working mode, the driver's phone and
 * the main screen's resumed flag. Each stream's values go to an AppStateObserver or
 * MainActivityResumeObserver built with this controller and a kind index. Every subscription's
 * result is handed to lock.c, and errors from all four go to one logging consumer. currentState
 * and lastKnownFlag start null and are public fields; nothing in this class assigns them.
 */
package app.driver.main

import android.content.Context
import app.driver.profile2.ActiveOrderData
import app.location3.LocationTracker
import app.order.flow.RouteSource
import app.lifecycle2.LifecycleScopedComponent
import nj.a_2
import driver.session.DriverSessionManager
import workingmode.AppWorkingModeUseCase
import workingmode.ForegroundObserveUseCase
import lj.o_2
import robot.repository.MapRenderer
import offline.location.OfflineLocationCanceller
import schedulers.SchedulerProvider

internal class DriverSessionController(
    @JvmField val context: Context,
    @JvmField val gpsManager: LocationTracker,
    @JvmField val driverInfoManager: DriverSessionManager,
    private val observeMainBaseActivityIsResumedUseCase: ForegroundObserveUseCase,
    private val observeDriverRegisterTypeUseCase: RouteSource,
    private val observeAppWorkingModeUseCaseImpl: AppWorkingModeUseCase,
    private val robotRepository: MapRenderer,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val workScheduler: OfflineLocationCanceller,
    private val appLifecycleObserver: LifecycleScopedComponent,
    private val driverPhoneObservable: o_2<String>
) {

    private val lock = a_2()
    private var isStarted = false
    @JvmField var currentState: ActiveOrderData? = null
    @JvmField var lastKnownFlag: Boolean? = null

    /**
     * Follows the driver's session once: the driver's state (AppStateObserver kind 0) before the
     * working mode (kind 1), which starts GpsPackService online and stops it otherwise; the driver's
     * phone (MainActivityResumeObserver kind 0) and the main screen's resumed flag (kind 1).
     */
    fun start() {
        // A second call returns here, so the four subscriptions are made at most once per
        // controller.
        if (isStarted) return
        isStarted = true
        // One consumer serves all four streams and passes each throwable to Logger2.callback.e.
        val onError = io.reactivex.functions.Consumer<Throwable> { logging.Logger2.callback.e(it) }
        lock.c(observeDriverRegisterTypeUseCase.observeRoute().W(schedulerProvider.trampoline())
            .k0(AppStateObserver(this, 0), onError, qj.a_2.c, qj.a_2.d))
        lock.c(observeAppWorkingModeUseCaseImpl.appWorkingMode.W(schedulerProvider.trampoline())
            .k0(AppStateObserver(this, 1), onError, qj.a_2.c, qj.a_2.d))
        // Unlike the other three streams, the phone stream is subscribed without first passing
        // through W with the trampoline scheduler.
        lock.c(driverPhoneObservable.k0(MainActivityResumeObserver(this, 0), onError, qj.a_2.c, qj.a_2.d))
        lock.c(observeMainBaseActivityIsResumedUseCase.observe().W(schedulerProvider.trampoline())
            .k0(MainActivityResumeObserver(this, 1), onError, qj.a_2.c, qj.a_2.d))
    }
}

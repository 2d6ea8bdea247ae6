package app.driver.main

import android.content.Context
import app.driver.profile2.ActiveOrderData
import app.location3.LocationTracker
import app.order.flow.RouteSource
import app.lifecycle2.LifecycleScopedComponent
import nj.a_2
import driver.session.DriverSessionManager
import usecase.AppWorkingModeUseCase
import usecase.ForegroundObserveUseCase
import lj.o_2
import robot.MapRenderer
import offline.location.OfflineLocationCanceller
import schedulers.SchedulerProvider

/**
 * All mutable state starts empty: not started, no current state, no last flag.
 */
class DriverSessionController(
    private val context: Context,
    private val gpsManager: LocationTracker,
    private val driverInfoManager: DriverSessionManager,
    private val observeMainBaseActivityIsResumedUseCase: ForegroundObserveUseCase,
    private val observeDriverRegisterTypeUseCase: RouteSource,
    private val observeAppWorkingModeUseCaseImpl: AppWorkingModeUseCase,
    private val robotRepository: MapRenderer,
    private val schedulerProvider: SchedulerProvider,
    private val workScheduler: OfflineLocationCanceller,
    private val appLifecycleObserver: LifecycleScopedComponent,
    private val driverPhoneObservable: o_2<String>
) {

    private val lock = a_2()
    private var isStarted = false
    private var currentState: ActiveOrderData? = null
    /**
     * Nullable, so "no value seen yet" stays distinct from false.
     */
    private var lastKnownFlag: Boolean? = null
}

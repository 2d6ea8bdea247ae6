/*
 * Drives a map screen's GPS handling: onStart builds two chains and registers each with
 * addDisposable, and onStop stops location updates when the flag says they were started. The first
 * chain joins the UI state from UiStateStore with the app working mode into a Pair, which goes to
 * camera.CallbackDispatcher built around this presenter. The second takes locations from
 * LocationProvider2.observeLocation and hands them to GpsLocationConsumer, which is the
 * app.dashboard.ui CallbackDispatcher under an import alias. A backoff retry from
 * createBackoffRetryWithCalculator sits in that chain.
 */
package app.listeners2

import camera.CallbackDispatcher
import app.LoggingErrorConsumer
import app.dashboard.ui.CallbackDispatcher as GpsLocationConsumer
import app.lifecycle2.BasePresenter
import app.location3.LocationTracker
import app.ThrowableLoggingConsumer
import app.retry.createBackoffRetryWithCalculator
import schedulers.SchedulerProvider
import app.state.UiStateStore
import workingmode.AppWorkingModeUseCase
import lj.o_2
import location.LocationProvider2
import qj.a_2

class MapGpsPresenter(
    private val schedulerProvider: SchedulerProvider,
    @JvmField val gpsManager: LocationTracker,
    @JvmField val locationProvider: LocationProvider2,
    private val observeAppWorkingModeUseCase: AppWorkingModeUseCase,
    private val uiStateRepository: UiStateStore,
) : BasePresenter<CompletionListener>(), ScreenListener {

    /**
     * onStop stops location updates only while this is true and then resets it, so a second onStop
     * call does not stop them again.
     */
    @JvmField var locationUpdatesStarted = false

    override fun onStart() {
        t11.a_2.a.i(" ::")
        addDisposable(
            o_2.i(
                uiStateRepository.getStateFlow(),
                observeAppWorkingModeUseCase.appWorkingMode,
                { uiState, workingMode -> Pair(uiState, workingMode) }
            )
                .W(schedulerProvider.newThread())
                .m0(schedulerProvider.trampoline())
                .k0(
                    CallbackDispatcher(this),
                    LoggingErrorConsumer.LOG_8,
                    a_2.c,
                    a_2.d
                )
        )
        val disposable = locationProvider.observeLocation()
            .m0(schedulerProvider.newThread())
            .z(
                GpsLocationConsumer(this),
                a_2.d,
                a_2.c,
                a_2.c
            )
            .z(
                a_2.d,
                ThrowableLoggingConsumer.ERROR_3,
                a_2.c,
                a_2.c
            )
            .d0(createBackoffRetryWithCalculator())
            .j0()
        addDisposable(disposable)
    }

    override fun onStop() {
        super.onStop()
        if (locationUpdatesStarted) {
            locationProvider.stopLocationUpdates()
            locationUpdatesStarted = false
        }
    }
}

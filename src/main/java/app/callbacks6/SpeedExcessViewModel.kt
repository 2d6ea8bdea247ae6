/*
 * Combines route speed data with the user's speed-excess setting: the route data callback in
 * features hands each SpeedLimit to speedExcess, while speedExcessLimit starts from the setting's
 * current value. A subscription to the setting is built in init and registered with addDisposable.
 */
package app.callbacks6

import androidx.lifecycle.v_2
import app.driver.ErrorLogConsumer
import driver.session.CallbackDispatcher
import app.listeners.CombinedListener
import app.retry.createBackoffRetryWithCalculator
import app.route.event.RouteEventHandler
import app.route.event.SpeedLimit
import app.setting.IntSetting
import base.viewmodel.BaseViewModel
import qj.a_2
import schedulers.SchedulerProvider

class SpeedExcessViewModel(
    private val featureMediator: CombinedListener,
    speedExcessSettingInteractor: IntSetting,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel() {
    val speedExcess = v_2<SpeedLimit>()
    /**
     * The initial value comes from a direct getValue() read, so a limit is present before any
     * observed value arrives.
     */
    val speedExcessLimit = v_2<Int>(speedExcessSettingInteractor.getValue())

    val features = listOf(
        RouteEventHandler.RouteDataCallback { distanceToChange ->
            speedExcess.k(distanceToChange)
        },
    )

    init {
        // The chain is given a new-thread scheduler, a CallbackDispatcher for this view model, the
        // generic error logger and a backoff retry.
        addDisposable(
            speedExcessSettingInteractor.observe()
                .m0(schedulerProvider.newThread())
                .z(CallbackDispatcher(this), a_2.d, a_2.c, a_2.c)
                .z(a_2.d, ErrorLogConsumer.GENERIC_ERROR_LOGGER, a_2.c, a_2.c)
                .d0(createBackoffRetryWithCalculator())
                .j0()
        )
    }
}

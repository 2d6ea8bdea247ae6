/*
 * Builds a background chain over the resumed-state stream from ForegroundObserveUseCase, and the
 * chain also reads AppWorkingModeUseCase.appWorkingMode. It gets a newThread() scheduler from
 * SchedulerProvider, CallbackDispatcher bound to this instance, ErrorReporter.WRAPPED_ERROR_7 and
 * a backoff retry. start() may be called repeatedly, because only the latest chain's handle is
 * kept.
 */
package app.inject2

import android.content.Context
import app.dashboard.ui.CallbackDispatcher
import app.devicestatus.LocationPredicate
import app.features4.FeatureFlags
import app.retry.createBackoffRetryWithCalculator
import app.settings4.ErrorReporter
import schedulers.SchedulerProvider
import workingmode.AppWorkingModeUseCase
import workingmode.ForegroundObserveUseCase
class LogStarter(
    val observeMainBaseActivityIsResumedUseCase: ForegroundObserveUseCase,
    val features: FeatureFlags,
    val schedulerProvider: SchedulerProvider,
    val context: Context,
    val observeAppWorkingModeUseCase: AppWorkingModeUseCase
) : LogLifecycle {

    /**
     * Null until the first start(); afterwards it holds the handle from the most recent call.
     */
    private var subscription: nj.b_2? = null

    override fun start() {
        // Drop the previous subscription before subscribing again
        subscription?.b()
        // Rebuilt on every start(); a fresh backoff retry is created by
        // createBackoffRetryWithCalculator() each time.
        subscription = observeMainBaseActivityIsResumedUseCase.observe()
            .C(LocationPredicate.IS_DEFAULT)
            .E()
            .n { observeAppWorkingModeUseCase.appWorkingMode }
            .m0(schedulerProvider.newThread())
            .z(CallbackDispatcher(this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, ErrorReporter.WRAPPED_ERROR_7, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetryWithCalculator())
            .j0()
    }
}

/*
 * Receives resource, permission and analytics helpers and, from construction, subscribes to
 * ObserveLogOutUseCase's stream, calling clearContent on each emission. The subscription is
 * registered through addDisposable, so it is held in the same disposables that clearContent works
 * on. Only analytics and authAnalyticsUseCase are exposed, as JvmField fields that Java callers
 * can read directly.
 */
package app.settings3

import analytics4.Tracker
import app.auth.permission.LocationRationale
import app.model.OrderModel
import authanalytics.AuthAnalyticsUseCase
import base.viewmodel.BaseViewModel
import driver.contracts.RequestFactory
import logout.ObserveLogOutUseCase
import schedulers.SchedulerProvider
import io.reactivex.internal.functions.Functions

class LogoutAwareViewModel(
    private val resourceProvider: LocationRationale,
    @JvmField val analytics: Tracker,
    private val notificationsPermissionInteractor: OrderModel,
    private val requestPermissionInteractor: RequestFactory,
    @JvmField val authAnalyticsUseCase: AuthAnalyticsUseCase,
    observeLogOutUseCase: ObserveLogOutUseCase,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel() {

    init {
        // Errors from the logout stream go to Functions.ON_ERROR_MISSING, which passes them to
        // RxJava's global error handler as OnErrorNotImplementedException.
        addDisposable(observeLogOutUseCase.observe()
                .E()
                .r(schedulerProvider.trampoline())
                .x(
                        { clearContent() },
                        Functions.ON_ERROR_MISSING
                ))
    }

    /** On logout the screen's subscriptions end; the next screen makes a new view model. */
    private fun clearContent() {
        disposables.f()
    }
}

/*
 * Keeps the spin screen's SpinState in LiveData. loadState pairs prize progress with robot status,
 * maps the pair through DispatchingMapper and delivers results to CallbackDispatcher, while a
 * lambda in the chain publishes Loading. onAction routes PartnerState actions: Loading and Content
 * call refresh, Error reloads, Empty starts a spin. Work runs on a new thread and is observed on
 * the trampoline scheduler, and failures publish Idle.
 */
package app.spin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.ui.CallbackDispatcher
import app.map.demand.DispatchingMapper
import app.request.OrderActionConsumer
import app.mapper.common.ResultMapper
import app.promo.PrizesProgress
import analytics4.Tracker
import base.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import app.robot.RobotInfo.Settings.RobotStatus
import robot.RobotStatusUseCase
import schedulers.SchedulerProvider
import data.sources.ItemsProvider as FetchItemsUseCase
import data.sources.ProfileProvider as FetchProfileUseCase
import data.sources.SettingsProvider as FetchSettingsUseCase
import io.reactivex.internal.functions.Functions

class SpinViewModel(val getPrizesProgressUseCase: FetchSettingsUseCase,
                    val getPartnersUseCase: FetchItemsUseCase,
                    val obtainPrizeUseCase: FetchProfileUseCase,
                    val getRobotStatusUseCase: RobotStatusUseCase,
                    val schedulerProvider: SchedulerProvider,
                    val analytics: Tracker) : BaseViewModel() {
    /**
     * Written only in this class; observers read it through state, which is the same object typed
     * read-only.
     */
    val mutableState: MutableLiveData<SpinState> = MutableLiveData()

    val state: LiveData<SpinState> = mutableState

    fun refresh() {
        // Reloads only before the first state or after a prize; in Loading, Spinning or any other
        // state this call does nothing.
        if (mutableState.value == null || mutableState.getValue() is SpinState.PrizeDetermined) {
            loadState()
        }
    }

    fun onAction(action: PartnerState) {
        if (action == PartnerState.Loading) {
            refresh()
        } else if (action == PartnerState.Empty) {
            // A spin starts only from HasFreeSpins; Spinning just logs a message, and every other
            // state, null included, logs an IllegalStateException and changes nothing.
            when (val currentState = mutableState.getValue()) {
                is SpinState.Spinning -> t11.a_2.a.a("Город уже раскручивается")
                is SpinState.HasFreeSpins -> {
                    // Published before the request, so a repeated Empty action while it runs falls
                    // into the Spinning branch instead of starting a second spin.
                    mutableState.setValue(SpinState.Spinning(currentState.availableSpinsCount, currentState.remainingRidesCount,
                            currentState.partners))
                    // The prize is shown no earlier than five seconds after the spin starts
                    addDisposable(lj.w_2.H(obtainPrizeUseCase.fetchProfile(),
                            lj.w_2.D(5, TimeUnit.SECONDS, schedulerProvider.computation()),
                            { prize, ignored -> prize }
                    )
                            .z(schedulerProvider.newThread())
                            .r(schedulerProvider.trampoline())
                            .x(OrderActionConsumer(currentState.partners, this, currentState), { error ->
                                // A failed prize request ends the spin on the error view (Idle).
                                t11.a_2.a.e(error)
                                mutableState.value = SpinState.Idle
                            }))
                }
                else -> t11.a_2.a.e(
                        IllegalStateException("Раскрутить город можно только тогда, когда есть доступные раскрутки"))
            }
        } else if (action == PartnerState.Error) {
            loadState()
        } else if (action == PartnerState.Content) {
            refresh()
        }
    }

    // Combines the prize progress with the current robot status and publishes the resulting state
    fun loadState() {
        // The final error handler is RxJava's missing-error placeholder, since the handler passed
        // to t already maps errors to Idle.
        addDisposable(yj.j_2(yj.n_2(lj.w_2.H<PrizesProgress, RobotStatus, lk.e_2<PrizesProgress, RobotStatus>>(getPrizesProgressUseCase.fetchSettings(),
                getRobotStatusUseCase().E(),
                { x, y -> lk.e_2(x, y) }), DispatchingMapper(this) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                .z(schedulerProvider.newThread())
                .r(schedulerProvider.trampoline()), { mutableState.value = SpinState.Loading })
                // The fragment shows its error view for Idle: a failed load ends there.
                .t { error -> t11.a_2.a.e(error); SpinState.Idle }
                .x(CallbackDispatcher(this), Functions.ON_ERROR_MISSING))
    }
}

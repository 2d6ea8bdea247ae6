/*
 * Holds the orders screen's current DriverOrderState and counters as observable data and starts
 * listening for selected order filters at creation. The switch methods change the state only when
 * it differs from the current one.
 */
package app.orders.screen

import analytics4.Tracker
import androidx.lifecycle.LiveData
import app.orders.errors.ViewModelErrorConsumer
import app.orders.filters.SelectedFiltersConsumer
import base.viewmodel.BaseViewModel
import dispatch2.ObserveFilterUseCase
import schedulers.DefaultSchedulerProvider

class OrderStateViewModel constructor(
    val analytics: Tracker,
    private val startReceiveSelectedOrderFiltersListUseCase: ObserveFilterUseCase,
    private val schedulerProvider: DefaultSchedulerProvider
) : BaseViewModel() {
    internal val stateData = androidx.lifecycle.v_2<DriverOrderState>()
    /**
     * Same object as stateData, typed as LiveData for outside readers.
     */
    val state = stateData as LiveData<DriverOrderState>

    internal val countData = androidx.lifecycle.v_2(0)
    val count = countData as LiveData<Int>

    val pendingData = androidx.lifecycle.v_2<Int>()

    init {
        // Subscribes once at construction with a null argument; this view model goes to both
        // consumers, and the subscription is registered through addDisposable.
        addDisposable(
            startReceiveSelectedOrderFiltersListUseCase.observeOrderFilters(null)
                .m0(ik.a_2.c)
                .W(mj.a_2.a())
                .k0(
                    SelectedFiltersConsumer(this),
                    ViewModelErrorConsumer(this),
                    qj.a_2.c,
                    qj.a_2.d
                )
        )
    }

    fun switchToFree() {
        // !== compares references, which for enum constants equals inequality, so k runs only when
        // d() returns something else, including null.
        if (stateData.d() !== DriverOrderState.FREE) {
            stateData.k(DriverOrderState.FREE)
        }
    }

    fun switchToHot() {
        if (stateData.d() !== DriverOrderState.HOT) {
            stateData.k(DriverOrderState.HOT)
        }
    }

    fun switchToAccepted() {
        if (stateData.d() !== DriverOrderState.ACCEPTED) {
            stateData.k(DriverOrderState.ACCEPTED)
        }
    }

}

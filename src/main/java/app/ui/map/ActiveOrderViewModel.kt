/*
 * View model that, on creation, builds a chain over the stream from
 * observeOpenActiveOrderUseCase.load(), with schedulers from schedulerProvider, an
 * ActiveOrderConsumer bound to this instance, ActiveOrderErrorConsumer and a backoff retry. The
 * resulting handle goes to addDisposable, so the base class holds it for this view model's
 * lifetime.
 */
package app.ui.map

import activeorder.ActiveOrderConsumer
import analytics4.Tracker
import api.contract.ObservableStringStore
import app.callbacks.ValueProvider
import app.livedata.SingleEventLiveData
import app.retry.createBackoffRetryWithCalculator
import base.viewmodel.BaseViewModel
import map.geometry.MapRouteController
import schedulers.SchedulerProvider

class ActiveOrderViewModel(
    schedulerProvider: SchedulerProvider,
    observeOpenActiveOrderUseCase: ValueProvider,
    val analytics: Tracker,
    private val mapLogoPaddingInteractor: MapRouteController,
    private val rejectOrderInteractor: ObservableStringStore
) : BaseViewModel() {

    /**
     * Single-event live data carrying string messages.
     */
    val messageSubject = SingleEventLiveData<String>()

    init {
        addDisposable(
            observeOpenActiveOrderUseCase.load()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(ActiveOrderConsumer(this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, ActiveOrderErrorConsumer.INSTANCE, qj.a_2.c, qj.a_2.c)
                .d0(createBackoffRetryWithCalculator())
                .j0()
        )
    }
}

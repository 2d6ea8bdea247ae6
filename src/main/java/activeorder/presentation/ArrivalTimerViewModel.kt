/*
 * Holds state for the arrival timer. timerState is a mediator fed from the active-order LiveData
 * through a DispatchingObserver bound to this model. tickEvents, isRouteStarted and pendingResult
 * are plain state that starts empty, false and null.
 */
package activeorder.presentation

import androidx.lifecycle.MediatorLiveData
import app.camera2.DispatchingObserver
import app.livedata.SingleEventLiveData
import app.model2.DeliveryStatusModel
import app.order4.ActiveOrder
import nj.b_2
import androidx.lifecycle.LiveData
import base.BaseViewModel
import schedulers.SchedulerProvider
import support.SupportLogDecorator
import activeorder.mapping.TimerMapper

class ArrivalTimerViewModel(
    data: LiveData<ActiveOrder>,
    val timers: TimerMapper,
    val clock: SupportLogDecorator,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {
    val tickEvents = SingleEventLiveData<Unit>()
    val timerState = MediatorLiveData<DeliveryStatusModel>()
    var isRouteStarted = false
    var pendingResult: b_2? = null

    /**
     * The source is attached once, at construction. MediatorLiveData only observes it while
     * timerState itself has an active observer.
     */
    init {
        timerState.addSource(data, DispatchingObserver(this))
    }
}

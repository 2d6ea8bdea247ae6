/*
 * Holds the arrival screen's state. It has one-shot click events for call, chat and refresh, and
 * live flags for whether call and chat are enabled and whether the error is visible. The injected
 * CancelResult state and arrival resources are held alongside. errorVisible is exposed as a JVM
 * field rather than through a getter.
 */
package activeorder.presentation

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleEventLiveData
import app.order9.CancelResult
import arrival.ArrivalResources
import base.BaseViewModel
import callclick.ActiveOrderCallClick
import nj.b_2
import schedulers.SchedulerProvider

class ArrivalViewModel(
    val state: MutableLiveData<CancelResult>,
    val resources: ArrivalResources,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {
    val callClicks = SingleEventLiveData<ActiveOrderCallClick>()
    val chatClicks = SingleEventLiveData<Unit>()
    val submitRefreshClicks = SingleEventLiveData<Unit>()
    val isCallEnabled = MutableLiveData<Boolean>()
    val isChatEnabled = MutableLiveData<Boolean>()
    @JvmField
    val errorVisible = MutableLiveData<Boolean>()
}

/*
 * A view model that reads the current active order's support-chat availability flag and hands a
 * stream built from it to onSubscribe. The result goes to CallbackDispatcher and EventConsumer,
 * both bound to this instance.
 */
package activeorder.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.errorlog.CallbackDispatcher
import app.EventConsumer
import app.order4.ActiveOrder
import app.order9.CancelResult
import base.BaseViewModel
import com.google.android.play.core.assetpacks.q1_2
import lj.w_2
import nj.b_2
import schedulers.SchedulerProvider

class ActiveOrderRequest(
    val activeOrder: LiveData<ActiveOrder?>,
    val alertsState: MutableLiveData<CancelResult?>,
    val assetPacks: q1_2,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {
    fun checkSupportChatAvailability() {
        val supportChatAvailable = activeOrder.value?.order?.isSupportChatAvailable
        // A missing order and a missing flag both fall back to false, so the stream always starts
        // from a Boolean.
        val single = supportChatAvailable?.let { w_2.p(it) } ?: w_2.p(false)
        // The provider's computation and trampoline schedulers are applied, in that order, before
        // the two callbacks are attached.
        onSubscribe(
            single.z(schedulers.computation())
                .r(schedulers.trampoline())
                .x(
                    CallbackDispatcher(this),
                    EventConsumer(this)
                )
        )
    }
}

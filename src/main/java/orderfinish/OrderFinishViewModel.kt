/*
 * Exposes four one-shot events that the hosting fragment fires from child callbacks. On creation
 * it tracks the payment screen opening.
 */
package orderfinish

import analytics4.Tracker
import app.livedata.SingleEventLiveData
import app.store.FlagStore
import base.viewmodel.BaseViewModel

class OrderFinishViewModel(
    analytics: Tracker,
    private val isOnOrderPaymentRepository: FlagStore
) : BaseViewModel() {

    val closeEvent = SingleEventLiveData<Unit>()
    val primaryActionEvent = SingleEventLiveData<Unit>()
    val backEvent = SingleEventLiveData<Unit>()
    val secondaryActionEvent = SingleEventLiveData<Unit>()

    init {
        analytics.trackScreen("Order - Payment - Open")
        // Set true at construction and reset in onCleared, so the flag stays true exactly while
        // this view model is alive.
        isOnOrderPaymentRepository.setFlag(true)
    }

    override fun onCleared() {
        disposables.f()
        isOnOrderPaymentRepository.setFlag(false)
    }
}

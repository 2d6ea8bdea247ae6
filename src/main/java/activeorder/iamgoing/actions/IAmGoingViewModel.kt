/*
 * Holds the state and one-shot events that the I-am-going dialog actions share: the order they act
 * on, the points lost on cancel, and the dismiss and cancel-order signals for the screen.
 */
package activeorder.iamgoing.actions

import app.analytics5.EventSink
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import chat.SendIAmGoingChatMessageUseCase
import order.imgoing.ImGoingAnalytics

class IAmGoingViewModel(
    val analytics: ImGoingAnalytics,
    val sendIAmGoingChatMessageUseCase: SendIAmGoingChatMessageUseCase,
    val supportLog: EventSink
) : BaseViewModel() {

    val dismissEvent = SingleEventLiveData<Unit>()
    val cancelOrderEvent = SingleEventLiveData<String>()

    /**
     * Must be set before any action reads it, or the read throws.
     */
    lateinit var orderId: String
    var losePointsOnCancel: Int? = null

    fun hideDialog() {
        analytics.tracker.trackEvent("Order - Im Going Dialog - " + "Hide")
        dismissEvent.send(null)
    }
}

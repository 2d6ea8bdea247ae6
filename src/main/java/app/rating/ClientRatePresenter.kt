/*
 * View model that sends a thumbs-up or thumbs-down rating for the order in orderId, with the
 * comment, to OrderRepository.getOrderRating. Each click handler passes state 1 or 2. sendRate
 * tracks and logs the press, passes true to isSending and sends the mapped value. The request's
 * callbacks go to CallbackDispatcher and CallbackConsumer, both built on this presenter. orderId
 * must be assigned before any click.
 */
package app.rating

import androidx.lifecycle.v_2
import app.request.OrderRepository
import base.viewmodel.BaseViewModel
import driver.session.CallbackDispatcher
import app.callbacks6.CallbackConsumer
import app.livedata.SingleEventLiveData
import app.inject2.ActionLogger
import app.inject2.LogParams
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import analytics4.Tracker
import kotlin.NoWhenBranchMatchedException

class ClientRatePresenter(
        val schedulerProvider: SchedulerProvider,
        val analytics: Tracker,
        val apiOrderManager: OrderRepository
) : BaseViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    val comment = v_2<String>()
    val isSending = v_2<Boolean>(false)
    val finishEvent = SingleEventLiveData<Unit>()
    val successEvent = SingleEventLiveData<Unit>()

    // Maps the rate state to the rating value sent to the server
    fun mapRate(rate: Int) = when (rate) {
        // State 1 gives 5 and state 2 gives 1. Any other state throws, so only the two click
        // values are valid.
        1 -> 5
        2 -> 1
        else -> throw NoWhenBranchMatchedException()
    }

    fun onRateUpClick() = sendRate(orderId, 1)

    fun onRateDownClick() = sendRate(orderId, 2)

    /** The container opens the report-problem dialog when told of success. */
    fun onReportProblemClick() {
        successEvent.k(Unit)
    }

    fun sendRate(orderId: String, rate: Int) {
        analytics.hub.rateClient().sendPressed()
        val params = LogParams().apply {
            // The log reads the orderId property while the request uses the parameter. The click
            // handlers pass the same value.
            putString("order_id", this@ClientRatePresenter.orderId)
            putString("client_rate", mapRate(rate).toString())
            putString("comment", this@ClientRatePresenter.comment.d())
        }
        ActionLogger.log(R.string.log_app_rate_client_send_button_pressed, params)
        isSending.k(true)
        // mapRate runs again here, so the logged rating and the sent rating match.
        addDisposable(apiOrderManager.getOrderRating(orderId, mapRate(rate), comment.d())
                .r(schedulerProvider.trampoline())
                .x(CallbackDispatcher(this), CallbackConsumer(this))
        )
    }
}

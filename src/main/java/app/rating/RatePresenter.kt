/*
 * View model that sends a rating for the order held in order. The click handlers store state 1 or
 * 2 in rate, then sendRate tracks and logs the press and passes true to isSending. It then calls
 * OrderRepository.getOrderRating with the order id, the getRate value and the comment. Callbacks
 * go to CallbackDispatcher and CallbackConsumer, both built on this presenter.
 */
package app.rating

import androidx.lifecycle.v_2
import app.request.OrderRepository
import base.viewmodel.BaseViewModel
import driver.session.CallbackDispatcher
import app.callbacks6.CallbackConsumer
import logging.Logger2
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.order4.Order
import app.order4.Rider
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import analytics4.Tracker
import kotlin.NoWhenBranchMatchedException

class RatePresenter(
        val schedulerProvider: SchedulerProvider,
        val analytics: Tracker,
        val apiOrderManager: OrderRepository
) : BaseViewModel() {

    /**
     * While null, sendRate's requireNotNull throws IllegalArgumentException, but only after the
     * tracking and action log have run.
     */
    var order: Order? = null
    /**
     * 0 means no choice yet.
     */
    @JvmField var rate = 0
    val comment = v_2<String>()
    val isSending = v_2<Boolean>(false)
    val isEnabled = v_2<Boolean>()
    val isVisible = v_2<Boolean>()
    val presenterState = v_2<Rider>()

    val getRate: Int?
        get() {
            // With rate still 0, it logs a warning and returns null. The log then records "null"
            // and sendRate's getRate!! throws.
            if (rate == 0) {
                Logger2.appLogger.warn(IllegalStateException("Method getRate invoked before rate completed"))
                return null
            }
            // Any rate other than 0, 1 or 2 throws NoWhenBranchMatchedException.
            return when (rate) {
                1 -> 5
                2 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /** Thumbs up: rate 1 (sent as 5). */
    fun onRateUpClick() {
        rate = 1
        sendRate()
    }

    /** Thumbs down: rate 2 (sent as 1). */
    fun onRateDownClick() {
        rate = 2
        sendRate()
    }

    fun sendRate() {
        analytics.hub.rateClient().sendPressed()
        val params = LogParams().apply {
            // order?.id logs null instead of throwing when order is unset.
            putString("order_id", order?.id)
            putString("client_rate", this@RatePresenter.getRate.toString())
            putString("comment", comment.d())
        }
        ActionLogger.log(R.string.log_app_rate_client_send_button_pressed, params)
        isSending.k(true)
        addDisposable(apiOrderManager.getOrderRating(requireNotNull(order).id, getRate!!, comment.d())
                .r(schedulerProvider.trampoline())
                .x(CallbackDispatcher(this), CallbackConsumer(this))
        )
    }
}

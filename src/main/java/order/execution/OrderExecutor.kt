/*
 * Confirmer that builds a chain from orderUseCase.execute(orderId), given schedulers.newThread(),
 * a CallbackDispatcher for this order, ErrorLogConsumer.ORDER_SUBSCRIPTION_ERROR_LOGGER and
 * createBackoffRetry(). It holds one chain at a time.
 */
package order.execution

import android.content.Context
import api.contract.ExecuteApi
import app.activeorder.Confirmer
import app.chat.callbacks.CallbackDispatcher
import app.driver.ErrorLogConsumer
import app.retry.createBackoffRetry
import order.imgoing.ImGoingAnalytics
import schedulers.SchedulerProvider

class OrderExecutor(
    @JvmField val orderRepository: ImGoingAnalytics,
    @JvmField val context: Context,
    private val orderUseCase: ExecuteApi,
    private val schedulers: SchedulerProvider
) : Confirmer {

    /**
     * Null until the first execute call, then always the chain from the latest one.
     */
    private var activeSubscription: nj.b_2? = null

    override fun cancel() {
        activeSubscription?.b()
    }

    override fun execute(orderId: String) {
        // b() is called on the previous chain before a new one replaces it, just as cancel does.
        activeSubscription?.b()
        activeSubscription = orderUseCase.execute(orderId)
            .z(schedulers.newThread())
            .k(CallbackDispatcher(this, orderId))
            .i(ErrorLogConsumer.ORDER_SUBSCRIPTION_ERROR_LOGGER)
            .v(createBackoffRetry())
            .w()
    }
}

/*
 * Writes order offer events to the app log, either as a string resource with parameters or as a
 * bare resource.
 */
package app.orderoffer

import app.inject2.LogParams
import app.inject2.ActionLogger.logAppContext
import app.inject2.ActionLogger.logAppResource
import ru.zennomex.driver.R
import ru.zennomex.driver.screen.order.offer.OrderOfferResult

/** см. [OrderOfferLogger] */
internal class OrderOfferLoggerImpl : OrderOfferLogger {

    override fun logOfferCollapsed(orderId: String?, state: OrderOfferResult) {
        val params = LogParams().apply {
            // A missing order id is logged as the literal text "null", so the parameter is always
            // present.
            putString("order_id", orderId ?: "null")
            // The result is recorded through its toString form.
            putString("result", state.toString())
        }
        logAppContext(R.string.log_order_offer_collapsed, params)
    }

    override fun logOfferNull() {
        logAppResource(R.string.log_order_offer_null)
    }
}

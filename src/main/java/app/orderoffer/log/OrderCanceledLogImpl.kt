/*
 * Writes an order-offer cancellation through ActionLogger.logAppContext, using the
 * log_order_offer_canceled message resource with the order id and the queue-removal flag attached.
 */
package app.orderoffer.log

import app.inject2.ActionLogger
import app.inject2.LogParams
import ru.zennomex.driver.R

class OrderCanceledLogImpl : OrderCanceledLogger {
    override fun logOfferCanceled(offerOrderId: String, isOfferRemovedFromQueue: Boolean) {
        ActionLogger.logAppContext(
            R.string.log_order_offer_canceled,
            LogParams().apply {
                putString("order_id", offerOrderId)
                // This key is camelCase, unlike "order_id", so log queries must use this exact
                // spelling.
                putBoolean("isOfferRemovedFromQueue", isOfferRemovedFromQueue)
            }
        )
    }
}

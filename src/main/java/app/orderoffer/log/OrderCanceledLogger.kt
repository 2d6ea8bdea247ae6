/*
 * Contract for recording that an order offer was canceled, including whether it left the queue.
 */
package app.orderoffer.log

interface OrderCanceledLogger {
    fun logOfferCanceled(orderId: String, isOfferRemovedFromQueue: Boolean)
}

/*
 * Contract for logging skipped order offers and offer-intent sends, keyed by order id hash with
 * app-state flags.
 */
package app.orderoffer.log

interface OrderOfferLogger {
    fun logOrderSkipped(orderIdHash: String)
    fun logOrderIntent(orderIdHash: String,
                       isInBackground: Boolean,
                       isActiveOrderVisible: Boolean,
                       canDrawOverlays: Boolean)
}

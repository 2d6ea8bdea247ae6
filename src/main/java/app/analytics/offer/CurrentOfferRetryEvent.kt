/*
 * Builds a CurrentOffer network-retry analytics event, whose Russian message reads "a retry is
 * happening due to a network error". current_offer_retry_type is After, Default or Never by
 * RetryDelay subtype, and the period is added only for a RetryDelay.Delay. The map is built in the
 * companion so it can be passed to the superclass constructor.
 */
package app.analytics.offer

import analytics4.Event2
import app.retry.RetryDelay

class CurrentOfferRetryEvent(retryDelay: RetryDelay) : Event2(
    "CurrentOffer: происходит повтор вследствие сетевой ошибки",
    retryParams(retryDelay)
) {
    companion object {
        private fun retryParams(retryDelay: RetryDelay): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["current_offer_retry_type"] = when (retryDelay) {
                is RetryDelay.Delay.AfterDelay -> "After"
                is RetryDelay.Delay.DefaultDelay -> "Default"
                RetryDelay.NoDelay -> "Never"
            }
            if (retryDelay is RetryDelay.Delay) {
                params["current_offer_retry_after_period"] = retryDelay.period
            }
            return params
        }
    }
}

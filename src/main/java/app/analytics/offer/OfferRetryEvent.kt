/*
 * Builds the Offer network-retry analytics event. offer_retry_type is After, Default or Never by
 * RetryDelay subtype, and offer_retry_after_period is added only for a RetryDelay.Delay. The when
 * has no else branch, so adding a RetryDelay subtype breaks compilation here.
 */
package app.analytics.offer

import analytics4.Event2
import app.retry.RetryDelay

class OfferRetryEvent(retryDelay: RetryDelay) : Event2(
    "Offer: происходит повтор вследствие сетевой ошибки",
    retryParams(retryDelay)
) {
    companion object {
        private fun retryParams(retryDelay: RetryDelay): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["offer_retry_type"] = when (retryDelay) {
                is RetryDelay.Delay.AfterDelay -> "After"
                is RetryDelay.Delay.DefaultDelay -> "Default"
                RetryDelay.NoDelay -> "Never"
            }
            if (retryDelay is RetryDelay.Delay) {
                params["offer_retry_after_period"] = retryDelay.period
            }
            return params
        }
    }
}

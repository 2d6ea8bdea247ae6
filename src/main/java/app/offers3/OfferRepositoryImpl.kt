/*
 * Loads one offer by its uuid from OffersApi, wraps the call in RetryWithCallback so retries reach
 * analytics through logNetworkRetry, and passes the newThread scheduler to the chain.
 */
package app.offers3

import analytics4.Tracker
import app.analytics.offer.OfferRetryEvent
import app.api.OffersApi
import app.retry.RetryDelay as Retry
import app.retry.RetryWithCallback
import lj.w_2
import ru.zennomex.api.offers.v1.model.Offer
import schedulers.SchedulerProvider

class OfferRepositoryImpl(
        private val offersApi: OffersApi,
        private val schedulerProvider: SchedulerProvider,
        private val analytics: Tracker
) : OfferRepository {

    /**
     * Each network retry is reported as an OfferRetryEvent; the newThread scheduler is passed to
     * the chain.
     */
    override fun getOffer(offerUuid: String): w_2<Offer> {
        return offersApi.getOffer(offerUuid)
                .v(RetryWithCallback(::logNetworkRetry))
                .z(schedulerProvider.newThread())
    }

    /**
     * Handed to RetryWithCallback as a function reference, so it runs only when that callback
     * fires.
     */
    private fun logNetworkRetry(retry: Retry) {
        analytics.dispatchEvent(OfferRetryEvent(retry))
    }
}

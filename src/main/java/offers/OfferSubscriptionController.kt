/*
 * Ties an offers subscription to the lifecycle. When the availability source allows it, onStart
 * subscribes to the repository's offers and dispatches each offer, wrapped in OfferParcelable, as
 * an event. onStop calls b on the held subscription.
 */
package offers

import app.availability.Availability
import app.offer.mapper.OfferParcelable
import hk.c_2
import lifecycle.listeners.EventDispatcher
import lifecycle.listeners.LifecycleListener
import nj.b_2
import o30.OffersRepository
import ru.zennomex.api.offers.v1.model.Offer

class OfferSubscriptionController(
    private val offersRepository: OffersRepository,
    private val navigator: EventDispatcher,
    private val newOfferManagerEnabledSource: Availability
) : LifecycleListener {

    /**
     * Stays null if the source was unavailable at start, in which case onStop does nothing. It is
     * not cleared in onStop, and the next enabled onStart replaces it.
     */
    private var subscription: b_2? = null

    override fun onStart() {
        if (newOfferManagerEnabledSource.isAvailable()) {
            // Only the item handler is passed; mask 3 keeps the default error and completion handlers
            subscription = c_2.g(offersRepository.getOffers(), null, null, { offer: Offer ->
                navigator.dispatchEvent(OfferParcelable(offer))
            }, 3)
        }
    }

    override fun onStop() {
        subscription?.b()
    }
}

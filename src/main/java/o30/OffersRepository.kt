package o30

import lj.o_2
import ru.zennomex.api.offers.v1.model.Offer

/**
 * The new offer manager's offers, one item per offer, as OfferSubscriptionController subscribes to them while its
 * screen is started. Nothing in the build implements it yet.
 */
interface OffersRepository {

    fun getOffers(): o_2<Offer>
}

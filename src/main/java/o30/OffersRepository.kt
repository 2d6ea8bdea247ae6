package o30

import lj.o_2
import ru.zennomex.api.offers.v1.model.Offer

/**
 * The new offer manager's offers, one item per offer, as OfferSubscriptionController subscribes to them while
 * GpsPackService runs (app.offers.SyncTriggerHandler implements it).
 */
interface OffersRepository {

    fun getOffers(): o_2<Offer>
}

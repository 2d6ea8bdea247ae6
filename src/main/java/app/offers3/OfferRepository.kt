/*
 * Contract for fetching a single offer by its UUID string.
 */
package app.offers3

import lj.w_2
import ru.zennomex.api.offers.v1.model.Offer

interface OfferRepository {
    
    fun getOffer(offerUuid: String): w_2<Offer>
}

/*
 * Exposes the current offer as a read-only o_2 of CurrentOffer.
 */
package offers.api

import lj.o_2
import ru.zennomex.api.offers.v1.model.CurrentOffer

interface CurrentOfferSource {
    val currentOffer: o_2<CurrentOffer>
}

/*
 * Contract for reading the current offer stream and a timeout value.
 */
package app.offers3

import lj.o_2
import ru.zennomex.api.offers.v1.model.CurrentOffer

interface CurrentOfferRepository {

    fun getCurrentOffer(): o_2<CurrentOffer>

    fun getTimeout() : Long
}

package app.offers.feed

import lj.o_2

/** Whether incoming offers are to be suppressed (only logged) at the moment. */
interface OfferSuppressionFeed {
    val offerEvents: o_2<Boolean>
}

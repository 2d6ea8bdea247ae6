/*
 * Exposes offer events as a stream of optional message data.
 */
package app.offers.feed

import app.common.Optional
import app.message.CameOutMessageData
import lj.o_2

interface OfferEventFeed {
    val offerEvents: o_2<Optional<CameOutMessageData>>
}

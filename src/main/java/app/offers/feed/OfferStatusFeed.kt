/*
 * Exposes offer status as a stream of optional client tracking messages.
 */
package app.offers.feed

import app.common.Optional
import app.message.ClientTrackingMessageData
import lj.o_2

interface OfferStatusFeed {

    fun observeStatus(): o_2<Optional<ClientTrackingMessageData>>
}

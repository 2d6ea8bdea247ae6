/*
 * Exposes came-out events as VoteStore's down-vote stream; the custom getter calls
 * observeVotesDown anew on every read of offerEvents.
 */
package app.orders2

import app.common.Optional
import app.message.CameOutMessageData
import app.offers.feed.OfferEventFeed
import app.store.VoteStore
import lj.o_2

internal class ObserveClientTrackingUseCase(private val clientTrackingRepository: VoteStore) : OfferEventFeed {

  override val offerEvents: o_2<Optional<CameOutMessageData>> get() {
    return clientTrackingRepository.observeVotesDown()
  }
}

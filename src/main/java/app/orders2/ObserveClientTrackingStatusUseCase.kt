/*
 * Exposes client-tracking status by returning VoteStore's up-vote stream as it is, with no mapping
 * or filtering added.
 */
package app.orders2

import app.common.Optional
import app.message.ClientTrackingMessageData
import app.offers.feed.OfferStatusFeed
import app.store.VoteStore
import lj.o_2

internal class ObserveClientTrackingStatusUseCase(private val clientTrackingRepository: VoteStore) : OfferStatusFeed {

  override fun observeStatus(): o_2<Optional<ClientTrackingMessageData>> {
    return clientTrackingRepository.observeVotesUp()
  }
}

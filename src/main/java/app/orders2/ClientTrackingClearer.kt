/*
 * Ignores the incoming message, which may be null, and always passes null to recordDown on the
 * VoteStore.
 */
package app.orders2

import app.message.CameOutMessageData
import app.offers.feed.OfferAcceptor
import app.store.VoteStore

class ClientTrackingClearer(private val clientTrackingRepository: VoteStore) : OfferAcceptor {
  override fun accept(messageData: CameOutMessageData?) {
    clientTrackingRepository.recordDown(null)
  }
}

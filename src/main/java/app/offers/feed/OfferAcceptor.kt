package app.offers.feed

import app.message.CameOutMessageData

interface OfferAcceptor {

    /**
     * Takes the event data itself, not an Optional, so callers unwrap it first.
     */
    fun accept(offer: CameOutMessageData)
}

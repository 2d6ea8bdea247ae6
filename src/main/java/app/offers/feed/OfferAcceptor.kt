package app.offers.feed

import app.message.CameOutMessageData

interface OfferAcceptor {

    /**
     * Takes the event data itself, not an Optional; the web socket's router passes null when there
     * is no active order.
     */
    fun accept(offer: CameOutMessageData?)
}

package offerevents

import analytics4.VersionedEvent

/** Order Offer: an offer with this uuid came in through the current-offer sync. */
class OrderOfferEvent(orderOfferUuid: String) : VersionedEvent(
    "Order Offer",
    mapOf("order_offer_uuid" to orderOfferUuid)
)

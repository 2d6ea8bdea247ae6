package app.offers.feed

import app.order.offer.OrderOffer
import lj.o_2

/** The order offers that arrive for the driver (DriverNotifier shows each one). */
interface OrderOfferFeed {
    val offers: o_2<OrderOffer<*>>
}

/*
 * Exposes offers as a stream of optional order status data.
 */
package app.offers.feed

import app.common.Optional
import lj.o_2
import orders.model.OrderStatusData

interface OfferFeed {
    val offers: o_2<Optional<OrderStatusData>>
}

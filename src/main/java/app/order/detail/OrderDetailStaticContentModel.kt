/*
 * Bundles the fixed content of an order detail screen into one immutable value, covering time,
 * header, addresses, stops, comments, options, payment hint and accept button.
 */
package app.order.detail

import app.order.view.CollectionTimeState

/**
 * rideBooster is the only nullable field, and as a data class, equal fields mean equal models.
 */
data class OrderDetailStaticContentModel(
    val time: CollectionTimeState,
    val headerState: OrderDetailHeaderState,
    val isBurning: Boolean,
    val startPointAddress: OrderDetailStartPointAddress,
    val stops: Int,
    val endPointState: OrderDetailDestinations,
    val commentsState: OrderDetailComments,
    val riderOptionsList: List<OrderDetailRiderOption>,
    val serverOptionsList: List<OrderDetailServerOption>,
    val paymentBlock: OrderDetailHint,
    val acceptButtonState: OrderDetailState,
    val rideBooster: OrderDetailRideBooster?
)

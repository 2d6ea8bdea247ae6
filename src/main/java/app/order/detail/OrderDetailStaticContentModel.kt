package app.order.detail

import app.order.view.CollectionTimeState

/**
 * Data class of the order detail screen; rideBooster is the only block allowed to be null.
 */
data class OrderDetailStaticContentModel(
    val orderTimeType: CollectionTimeState,
    val headerState: TariffDetailState,
    val isBurning: Boolean,
    val startPointAddress: OrderDetailStartPointAddress,
    val stops: Int,
    val endPointState: OrderDetailDestinations,
    val comments: OrderDetailComments,
    val riderOptionsList: List<OrderDetailStatus>,
    val serverOptionsList: List<OrderDetailCoefficient>,
    val paymentBlock: OrderDetailHint,
    val acceptButtonState: OrderDetailState,
    val rideBooster: OrderDetailRideBooster?
)

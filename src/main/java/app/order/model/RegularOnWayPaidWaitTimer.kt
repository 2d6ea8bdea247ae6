package app.order.model

/**
 * Unlike ExtendedRiderWaitTimer, the accumulated price here is non-null.
 */
data class RegularOnWayPaidWaitTimer(
    val count: Int,
    val accumulatedPaidWaitTimePrice: Int
) : RouteBase()

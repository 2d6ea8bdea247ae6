package app.order3

/**
 * Pairs an order's id and status with its navigation state and optional screen session id.
 */
data class ActiveOrderNavigatorState(
        val orderId: String,
        val orderStatus: OrderStatus2,
        val navigationState: NavigationState,
        val activeOrderScreenSessionId: String?
)

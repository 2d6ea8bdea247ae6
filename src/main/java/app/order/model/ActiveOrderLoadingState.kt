package app.order.model

/**
 * Both flags are required with no defaults, unlike ActiveOrderData.
 */
data class ActiveOrderLoadingState(
    val isLoading: Boolean,
    val delayToOrderUpdate: Boolean
)

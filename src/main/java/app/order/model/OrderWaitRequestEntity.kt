package app.order.model

/**
 * isDeliveryOrder defaults to false, so callers may omit it.
 */
data class OrderWaitRequestEntity(
    val orderId: String,
    val start: Boolean,
    val isDeliveryOrder: Boolean = false,
)

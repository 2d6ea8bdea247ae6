package app.order.model

/**
 * isDeliveryOrder defaults to false, so callers may omit it.
 */
data class OrderWaitRequestEntity(
    @JvmField val orderId: String,
    @JvmField val start: Boolean,
    val isDeliveryOrder: Boolean = false,
)

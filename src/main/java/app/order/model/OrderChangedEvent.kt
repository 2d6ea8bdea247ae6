package app.order.model

/**
 * Both ids are non-null strings, and equality needs both to match.
 */
data class OrderChangedEvent(
    @JvmField val orderId: String,
    val revisionId: String
)

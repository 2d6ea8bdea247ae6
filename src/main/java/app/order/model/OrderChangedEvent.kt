package app.order.model

/**
 * Both ids are non-null strings, and equality needs both to match.
 */
data class OrderChangedEvent(
    val orderId: String,
    val revisionId: String
)

package app.order9

/**
 * rejectInfo is nullable, so a decision can carry no reject details.
 */
class RejectDecision(
    val confirmed: Boolean,
    val rejectInfo: OrderRejectInfo?
)

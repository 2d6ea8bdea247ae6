/*
 * Pairs a confirmed answer with optional reject details for one order.
 */
package app.order9

class RejectDecision(
    @JvmField val confirmed: Boolean,
    @JvmField val rejectInfo: OrderRejectInfo?
)

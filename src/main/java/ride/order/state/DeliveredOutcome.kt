/*
 * Outcome for a successful delivery, holding a terminal status; its value defaults to zero.
 */
package ride.order.state

class DeliveredOutcome(
    override val status: TerminalStatus,
): OrderOutcome(status)

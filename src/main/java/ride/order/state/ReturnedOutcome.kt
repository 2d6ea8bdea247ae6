/*
 * Outcome for a return that holds only a terminal status, so its value stays zero.
 */
package ride.order.state

class ReturnedOutcome(
    override val status: TerminalStatus,
): OrderOutcome(status)

/*
 * Outcome for a failure that holds only a terminal status; its value defaults to zero.
 */
package ride.order.state

class FailedOutcome(
    override val status: TerminalStatus,
): OrderOutcome(status)

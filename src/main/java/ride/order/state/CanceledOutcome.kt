/*
 * Outcome for a cancellation that carries only a terminal status, so its value stays zero.
 */
package ride.order.state

class CanceledOutcome(
    override val status: TerminalStatus,
): OrderOutcome(status)

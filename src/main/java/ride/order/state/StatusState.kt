/*
 * Wraps a TerminalStatus as an OrderOutcome, overriding status with the same value it passes to
 * the parent.
 */
package ride.order.state

class StatusState(override val status: TerminalStatus) : OrderOutcome(status)

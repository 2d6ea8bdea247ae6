/*
 * Cancellation outcome that also carries a price, replacing the base default of zero.
 */
package ride.order.state

class CanceledWithPriceOutcome(
    override val status: TerminalStatus,
    override val value: Int,
): OrderOutcome(status, value)

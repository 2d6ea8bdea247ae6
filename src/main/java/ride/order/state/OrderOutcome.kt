/*
 * Sealed base for order results; subclasses override status and may supply a value, which defaults
 * to zero.
 */
package ride.order.state

sealed class OrderOutcome(
    open val status: TerminalStatus, open val value: Int = 0
)
